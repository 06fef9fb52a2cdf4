/*
 * Builds the object graph for the mart screens and injects it into their activities and fragments.
 * The private constructor runs two initializer passes in a fixed order. Together they chain
 * Provider objects from API objects through remote data sources, repositories and use cases up to
 * facades and eight view models. Schedulers, the API client, resources, context and preference
 * storage come from the parent CommonComponent through small adapter providers. Each public inject
 * method hands the screen to a private helper that sets shared base members and, for most screens,
 * an AppViewModelFactory that looks up view model providers by class. Instances come only from
 * Builder.build(), which requires a CommonComponent.
 */
package app.providers.core;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import addressmodel.AddressResponseMapper_Factory;
import addressmodel.AddressUiMapper_Factory;

import app.di3.CommonComponent;
import app.landing.di.MartLandingActivityInjector;
import app.mart.args.MartLandingInjector;
import app.mart.args.MartPlaylistSeeAllInjector;
import app.mart.args.MartProductListFragment;
import app.mart.args.MartProductListInjector;
import app.mart.args.MartShopLandingInjector;
import app.mart.args.MerchantListFragment;
import app.mart.args.MerchantListFragmentInjector;
import landing3.MartLandingApi;
import app.merchant.di.MerchantListActivityMembersInjector;
import app.viewmodel.AppViewModelFactory;

import bannerapi.BannerApi;

import bannerfacade.BannerFacade;
import bannerfacade.BannerFacade_Factory;

import bannermodel.BannerResponseMapper_Factory;
import bannermodel.PopupResponseMapper_Factory;

import bannerremote.BannerRemoteDataSource;
import bannerremote.BannerRemoteDataSource_Factory;

import bannerrepository.BannerRepository;

import bannerusecase.FetchBannersUseCase;
import bannerusecase.FetchBannersUseCase_Factory;
import bannerusecase.FetchPopupBannerUseCase;
import bannerusecase.FetchPopupBannerUseCase_Factory;

import brandmodel.BrandResponseMapper_Factory;
import brandmodel.BrandUiMapper_Factory;

import campaignmodel.CampaignResponseMapper_Factory;
import campaignmodel.CampaignUiMapper_Factory;
import campaignmodel.CouponResponseMapper_Factory;
import campaignmodel.CouponUiMapper_Factory;

import cartapi.CartApi;

import cartdi.CartModule;
import cartdi.CartModule_ProvideCartApiFactory;
import cartdi.CartModule_ProvideCartLocalRepositoryFactory;
import cartdi.CartModule_ProvideLocalStorageFactory;

import cartfacade.CartFacade;
import cartfacade.CartFacade_Factory;

import cartmapper.CartEntityMapper_Factory;
import cartmapper.CartItemMapper_Factory;
import cartmapper.CartSummaryMapper_Factory;
import cartmapper.PriceTextFormatter;
import cartmapper.PriceTextFormatter_Factory;

import cartmodel.CartItemUiMapper_Factory;
import cartmodel.CartMerchantResponseMapper_Factory;
import cartmodel.CartResponseMapper_Factory;
import cartmodel.ItemResponseMapper_Factory;
import cartmodel.ItemUiMapper_Factory;
import cartmodel.OptionResponseMapper_Factory;
import cartmodel.OptionUiMapper_Factory;

import cartremote.CartRemoteDataSource;
import cartremote.CartRemoteDataSource_Factory;

import cartrepository.CartLocalRepository;
import cartrepository.CartRepository;
import cartrepository.CartRepository_Factory;

import cartusecase.AddCartItemUseCase;
import cartusecase.AddCartItemUseCase_Factory;
import cartusecase.ApplyPromotionUseCase;
import cartusecase.ApplyPromotionUseCase_Factory;
import cartusecase.CheckOutOfStockUseCase;
import cartusecase.CheckOutOfStockUseCase_Factory;
import cartusecase.ClearCartUseCase;
import cartusecase.ClearCartUseCase_Factory;
import cartusecase.ClearLocalCartUseCase;
import cartusecase.ClearLocalCartUseCase_Factory;
import cartusecase.DeleteCartItemUseCase;
import cartusecase.DeleteCartItemUseCase_Factory;
import cartusecase.FetchCartSummaryUseCase;
import cartusecase.FetchCartSummaryUseCase_Factory;
import cartusecase.FetchCartUseCase;
import cartusecase.FetchCartUseCase_Factory;
import cartusecase.FetchDeliveryFeeUseCase;
import cartusecase.FetchDeliveryFeeUseCase_Factory;
import cartusecase.FetchRecommendedItemsUseCase;
import cartusecase.FetchRecommendedItemsUseCase_Factory;
import cartusecase.GetCartCountUseCase;
import cartusecase.GetCartCountUseCase_Factory;
import cartusecase.GetCartItemsUseCase;
import cartusecase.GetCartItemsUseCase_Factory;
import cartusecase.GetCartMerchantUseCase;
import cartusecase.GetCartMerchantUseCase_Factory;
import cartusecase.GetCartNoteUseCase;
import cartusecase.GetCartNoteUseCase_Factory;
import cartusecase.GetItemQuantityUseCase;
import cartusecase.GetItemQuantityUseCase_Factory;
import cartusecase.GetLastOrderUseCase;
import cartusecase.GetLastOrderUseCase_Factory;
import cartusecase.GetSelectedOptionsUseCase;
import cartusecase.GetSelectedOptionsUseCase_Factory;
import cartusecase.ObserveCartUseCase;
import cartusecase.ObserveCartUseCase_Factory;
import cartusecase.RemoveCartItemUseCase;
import cartusecase.RemoveCartItemUseCase_Factory;
import cartusecase.SaveCartItemUseCase;
import cartusecase.SaveCartItemUseCase_Factory;
import cartusecase.SaveCartMerchantUseCase;
import cartusecase.SaveCartMerchantUseCase_Factory;
import cartusecase.SaveCartNoteUseCase;
import cartusecase.SaveCartNoteUseCase_Factory;
import cartusecase.SaveLastOrderUseCase;
import cartusecase.SaveLastOrderUseCase_Factory;
import cartusecase.SaveSelectedOptionsUseCase;
import cartusecase.SaveSelectedOptionsUseCase_Factory;
import cartusecase.UpdateCartItemUseCase;
import cartusecase.UpdateCartItemUseCase_Factory;
import cartusecase.UpdateItemQuantityUseCase;
import cartusecase.UpdateItemQuantityUseCase_Factory;
import cartusecase.ValidateCartUseCase;
import cartusecase.ValidateCartUseCase_Factory;

import categorymodel.CategoryResponseMapper_Factory;
import categorymodel.CategoryUiMapper_Factory;

import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import deliverymodel.DeliveryResponseMapper_Factory;

import errorhandling.ResourceErrorMapper_Factory;

import favoriteapi.FavoriteApi;

import favoritefacade.FavoriteFacade;
import favoritefacade.FavoriteFacade_Factory;

import favoritemodel.FavoriteResponseMapper_Factory;
import favoritemodel.FavoriteUiMapper_Factory;

import favoriteremote.FavoriteRemoteDataSource;
import favoriteremote.FavoriteRemoteDataSource_Factory;

import app.basket.repository.FavoriteRepository;

import favoriteusecase.GetFavoriteShopsUseCase;
import favoriteusecase.GetFavoriteShopsUseCase_Factory;
import favoriteusecase.ToggleFavoriteShopUseCase;
import favoriteusecase.ToggleFavoriteShopUseCase_Factory;

import imagemodel.ImageResponseMapper_Factory;

import injection.MartSearchFragment;
import injection.MartSearchFragmentInjector;
import injection.ShopItemSearchResultFragment;
import injection.ShopItemSearchResultFragmentInjector;

import java.util.Map;

import javax.inject.Provider;

import keywordmodel.KeywordResponseMapper_Factory;

import landingfacade.MartLandingFacade;
import landingfacade.MartLandingFacade_Factory;

import landingmodel.BannerSectionResponseMapper_Factory;
import landingmodel.BannerSectionUiMapper_Factory;
import landingmodel.CollectionResponseMapper_Factory;
import landingmodel.SectionResponseMapper_Factory;
import landingmodel.SectionUiMapper_Factory;
import landingmodel.ShortcutResponseMapper_Factory;
import landingmodel.ShortcutUiMapper_Factory;
import landingmodel.WidgetResponseMapper_Factory;
import landingmodel.WidgetUiMapper_Factory;

import landingremote.MartLandingRemoteDataSource;
import landingremote.MartLandingRemoteDataSource_Factory;

import landingrepository.MartLandingRepository;

import landingusecase.GetLandingAddressUseCase;
import landingusecase.GetLandingAddressUseCase_Factory;
import landingusecase.GetLandingBannersUseCase;
import landingusecase.GetLandingBannersUseCase_Factory;
import landingusecase.GetLandingCampaignsUseCase;
import landingusecase.GetLandingCampaignsUseCase_Factory;
import landingusecase.GetLandingCategoriesUseCase;
import landingusecase.GetLandingCategoriesUseCase_Factory;
import landingusecase.GetLandingConfigUseCase;
import landingusecase.GetLandingConfigUseCase_Factory;
import landingusecase.GetLandingCouponsUseCase;
import landingusecase.GetLandingCouponsUseCase_Factory;
import landingusecase.GetLandingMerchantsUseCase;
import landingusecase.GetLandingMerchantsUseCase_Factory;
import landingusecase.GetLandingPlaylistItemsUseCase;
import landingusecase.GetLandingPlaylistItemsUseCase_Factory;
import landingusecase.GetLandingPlaylistsUseCase;
import landingusecase.GetLandingPlaylistsUseCase_Factory;
import landingusecase.GetLandingRecommendationsUseCase;
import landingusecase.GetLandingRecommendationsUseCase_Factory;
import landingusecase.GetLandingSectionsUseCase;
import landingusecase.GetLandingSectionsUseCase_Factory;
import landingusecase.GetLandingShortcutsUseCase;
import landingusecase.GetLandingShortcutsUseCase_Factory;
import landingusecase.GetLandingWidgetsUseCase;
import landingusecase.GetLandingWidgetsUseCase_Factory;

import marketing.BrazeManager;

import martviewmodel.MartLandingViewModel;
import martviewmodel.MartLandingViewModel_Factory;
import martviewmodel.MartPlaylistSeeAllViewModel;
import martviewmodel.MartPlaylistSeeAllViewModel_Factory;
import martviewmodel.MartProductListViewModel;
import martviewmodel.MartProductListViewModel_Factory;
import martviewmodel.MartSearchResultViewModel;
import martviewmodel.MartSearchResultViewModel_Factory;
import martviewmodel.MartSearchViewModel;
import martviewmodel.MartSearchViewModel_Factory;
import martviewmodel.MartShopLandingViewModel;
import martviewmodel.MartShopLandingViewModel_Factory;
import martviewmodel.MartShopSearchViewModel;
import martviewmodel.MartShopSearchViewModel_Factory;
import mart.landing.MerchantListViewModel;
import martviewmodel.MerchantListViewModel_Factory;

import merchantmodel.MerchantResponseMapper_Factory;
import merchantmodel.MerchantUiMapper_Factory;

import network.ApiClient;

import playlistmodel.PlaylistResponseMapper_Factory;
import playlistmodel.PlaylistUiMapper_Factory;

import preferences.AppSettingsHelper;
import preferences.AppSettingsHelper_Factory;
import preferences.EncryptedSharedPreferenceHelper;
import preferences.PreferencesHelper;
import preferences.PreferencesHelper_Factory;

import pricemodel.PriceResponseMapper_Factory;
import pricemodel.PriceUiMapper_Factory;

import productapi.ProductApi;

import productfacade.ProductFacade;
import productfacade.ProductFacade_Factory;

import productmodel.ProductOptionResponseMapper_Factory;
import productmodel.ProductResponseMapper_Factory;
import productmodel.ProductVariantResponseMapper_Factory;

import productremote.ProductRemoteDataSource;
import productremote.ProductRemoteDataSource_Factory;

import productrepository.ProductRepository;

import productusecase.FetchBestSellersUseCase;
import productusecase.FetchBestSellersUseCase_Factory;
import productusecase.FetchBrandProductsUseCase;
import productusecase.FetchBrandProductsUseCase_Factory;
import productusecase.FetchBrandsUseCase;
import productusecase.FetchBrandsUseCase_Factory;
import productusecase.FetchCategoriesUseCase;
import productusecase.FetchCategoriesUseCase_Factory;
import productusecase.FetchCategoryProductsUseCase;
import productusecase.FetchCategoryProductsUseCase_Factory;
import productusecase.FetchNewArrivalsUseCase;
import productusecase.FetchNewArrivalsUseCase_Factory;
import productusecase.FetchProductInfoUseCase;
import productusecase.FetchProductInfoUseCase_Factory;
import productusecase.FetchProductListUseCase;
import productusecase.FetchProductListUseCase_Factory;
import productusecase.FetchProductSuggestionsUseCase;
import productusecase.FetchProductSuggestionsUseCase_Factory;
import productusecase.FetchPromotionsUseCase;
import productusecase.FetchPromotionsUseCase_Factory;
import productusecase.SearchProductsUseCase;
import productusecase.SearchProductsUseCase_Factory;

import promotionmodel.PromotionResponseMapper_Factory;
import promotionmodel.PromotionUiMapper_Factory;

import ratingmodel.RatingResponseMapper_Factory;

import scheduler.ThreadScheduler;

import searchapi.SearchApi;

import app.search2.SearchFacade;
import searchfacade.SearchFacade_Factory;

import searchremote.SearchRemoteDataSource;
import searchremote.SearchRemoteDataSource_Factory;

import app.search4.SearchRepository;

import searchui.SearchUiMapper_Factory;

import searchusecase.FetchSearchSuggestionsUseCase;
import searchusecase.FetchSearchSuggestionsUseCase_Factory;
import searchusecase.FetchTrendingKeywordsUseCase;
import searchusecase.FetchTrendingKeywordsUseCase_Factory;
import searchusecase.SearchShopsUseCase;
import searchusecase.SearchShopsUseCase_Factory;

import shopapi.ShopApi;

import shopfacade.ShopFacade;
import shopfacade.ShopFacade_Factory;

import shopmodel.ShopResponseMapper_Factory;

import shopremote.ShopRemoteDataSource;
import shopremote.ShopRemoteDataSource_Factory;

import shoprepository.ShopRepository;

import shopui.ShopUiMapper_Factory;

import shopusecase.FetchShopBannersUseCase;
import shopusecase.FetchShopBannersUseCase_Factory;
import shopusecase.FetchShopCategoriesUseCase;
import shopusecase.FetchShopCategoriesUseCase_Factory;
import shopusecase.FetchShopCollectionsUseCase;
import shopusecase.FetchShopCollectionsUseCase_Factory;
import shopusecase.FetchShopDetailUseCase;
import shopusecase.FetchShopDetailUseCase_Factory;
import shopusecase.FetchShopMenuUseCase;
import shopusecase.FetchShopMenuUseCase_Factory;
import shopusecase.FetchShopProductDetailUseCase;
import shopusecase.FetchShopProductDetailUseCase_Factory;
import shopusecase.FetchShopProductOptionsUseCase;
import shopusecase.FetchShopProductOptionsUseCase_Factory;
import shopusecase.FetchShopProductsUseCase;
import shopusecase.FetchShopProductsUseCase_Factory;
import shopusecase.FetchShopPromotionsUseCase;
import shopusecase.FetchShopPromotionsUseCase_Factory;
import shopusecase.FetchShopRecommendationsUseCase;
import shopusecase.FetchShopRecommendationsUseCase_Factory;
import shopusecase.FetchShopReviewsUseCase;
import shopusecase.FetchShopReviewsUseCase_Factory;
import shopusecase.FetchShopStatusUseCase;
import shopusecase.FetchShopStatusUseCase_Factory;
import shopusecase.GetShopCacheUseCase;
import shopusecase.GetShopCacheUseCase_Factory;
import shopusecase.SearchShopProductsUseCase;
import shopusecase.SearchShopProductsUseCase_Factory;

import storage.LocalStorage;
import storage.PreferenceStorage;

import suggestionmodel.SuggestionResponseMapper_Factory;

import injection.BaseActivityInjector;
import injection.BaseFragmentInjector;
import th.co.selrira.common.base.HomeLocationInjector;
import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.common.mapper.NoArgMapperFactory;
import th.co.selrira.features.mart.activity.landing.MartLandingActivity;
import th.co.selrira.features.mart.activity.merchantlist.MerchantListActivity;
import th.co.selrira.features.mart.activity.playlistseeall.MartPlaylistSeeAllActivity;
import th.co.selrira.features.mart.activity.searchresult.MartSearchResultActivity;
import th.co.selrira.features.mart.activity.searchresult.MartShopItemSearchResultActivity;
import th.co.selrira.features.mart.fragment.MartLandingFragment;
import th.co.selrira.features.mart.fragment.MartPlaylistSeeAllFragment;
import th.co.selrira.features.mart.fragment.MartShopLandingFragment;

import tracking.LandingTrackingMapper_Factory;

/**
 * Every Provider field below is assigned exactly once, in initializeProvidersA or
 * initializeProvidersB, and is only read after the constructor has run both passes. Providers
 * wrapped in SingleCheck or DoubleCheck keep the first object they build. The rest delegate
 * straight to a factory, which by Dagger's convention builds a new object on every get().
 */
public final class MartComponentImpl implements MartComponent {
  /**
   * Adapter over the parent's ioScheduler(). Every use case provider in this class except
   * getShopCacheUseCaseProvider receives it as its first argument, paired with
   * mainSchedulerProvider as its second.
   */
  private Provider<ThreadScheduler> ioSchedulerProvider;

  private Provider<ThreadScheduler> mainSchedulerProvider;

  /**
   * Adapter over the parent's apiClient(). All seven API providers (landing, banner, cart, shop,
   * product, favorite, search) are built from it inside SingleCheck, so each API object is created
   * on first use and then reused.
   */
  private Provider<ApiClient> apiClientProvider;

  private Provider<MartLandingApi> martLandingApiProvider;

  private Provider<MartLandingRemoteDataSource> martLandingRemoteDataSourceProvider;

  /**
   * Cached with SingleCheck, so all thirteen landing use cases work against one repository and one
   * set of response mappers once it has been built.
   */
  private Provider<MartLandingRepository> martLandingRepositoryProvider;

  private Provider<GetLandingSectionsUseCase> getLandingSectionsUseCaseProvider;

  private Provider<GetLandingBannersUseCase> getLandingBannersUseCaseProvider;

  private Provider<GetLandingPlaylistsUseCase> getLandingPlaylistsUseCaseProvider;

  private Provider<GetLandingPlaylistItemsUseCase> getLandingPlaylistItemsUseCaseProvider;

  private Provider<GetLandingCategoriesUseCase> getLandingCategoriesUseCaseProvider;

  private Provider<GetLandingShortcutsUseCase> getLandingShortcutsUseCaseProvider;

  private Provider<GetLandingAddressUseCase> getLandingAddressUseCaseProvider;

  private Provider<GetLandingCampaignsUseCase> getLandingCampaignsUseCaseProvider;

  private Provider<GetLandingWidgetsUseCase> getLandingWidgetsUseCaseProvider;

  private Provider<GetLandingCouponsUseCase> getLandingCouponsUseCaseProvider;

  private Provider<GetLandingMerchantsUseCase> getLandingMerchantsUseCaseProvider;

  private Provider<GetLandingRecommendationsUseCase> getLandingRecommendationsUseCaseProvider;

  private Provider<GetLandingConfigUseCase> getLandingConfigUseCaseProvider;

  /**
   * Wrapped in DoubleCheck, so one MartLandingFacade is shared by the whole component. All eight
   * view model providers take this same provider as a constructor argument.
   */
  private Provider<MartLandingFacade> martLandingFacadeProvider;

  private Provider<BannerApi> bannerApiProvider;

  private Provider<BannerRemoteDataSource> bannerRemoteDataSourceProvider;

  private Provider<BannerRepository> bannerRepositoryProvider;

  private Provider<FetchBannersUseCase> fetchBannersUseCaseProvider;

  private Provider<FetchPopupBannerUseCase> fetchPopupBannerUseCaseProvider;

  /**
   * Not cached, so each get() builds a new BannerFacade with new use cases. MartLandingViewModel
   * is its only consumer here.
   */
  private Provider<BannerFacade> bannerFacadeProvider;

  /**
   * Adapter over the parent's resources(). Read by the price formatter, the error mapper and
   * MartProductListViewModel.
   */
  private Provider<Resources> resourcesProvider;

  private Provider<PriceTextFormatter> priceTextFormatterProvider;

  private Provider<CartApi> cartApiProvider;

  private Provider<CartRemoteDataSource> cartRemoteDataSourceProvider;

  /**
   * Not cached: each get() builds a new CartRepository over a new CartRemoteDataSource, though all
   * of them share the single cached CartApi. The use cases that name the server-side cart
   * operations (fetch, add, update, remove, clear, validate, promotion, delivery fee, summary,
   * stock, recommendations) take this provider.
   */
  private Provider<CartRepository> cartRepositoryProvider;

  private Provider<FetchCartUseCase> fetchCartUseCaseProvider;

  /**
   * Cached LocalStorage from CartModule, and the only storage handed to
   * cartLocalRepositoryProvider.
   */
  private Provider<LocalStorage> localStorageProvider;

  /**
   * Cached with SingleCheck. Item, count, merchant, note, quantity, selected option and last order
   * use cases all read and write through this one instance once it is built.
   */
  private Provider<CartLocalRepository> cartLocalRepositoryProvider;

  private Provider<GetCartItemsUseCase> getCartItemsUseCaseProvider;

  private Provider<GetCartCountUseCase> getCartCountUseCaseProvider;

  private Provider<SaveCartItemUseCase> saveCartItemUseCaseProvider;

  private Provider<DeleteCartItemUseCase> deleteCartItemUseCaseProvider;

  private Provider<ClearLocalCartUseCase> clearLocalCartUseCaseProvider;

  private Provider<AddCartItemUseCase> addCartItemUseCaseProvider;

  private Provider<UpdateCartItemUseCase> updateCartItemUseCaseProvider;

  private Provider<RemoveCartItemUseCase> removeCartItemUseCaseProvider;

  private Provider<ClearCartUseCase> clearCartUseCaseProvider;

  private Provider<ValidateCartUseCase> validateCartUseCaseProvider;

  private Provider<ApplyPromotionUseCase> applyPromotionUseCaseProvider;

  private Provider<GetCartMerchantUseCase> getCartMerchantUseCaseProvider;

  private Provider<SaveCartMerchantUseCase> saveCartMerchantUseCaseProvider;

  private Provider<ObserveCartUseCase> observeCartUseCaseProvider;

  private Provider<GetItemQuantityUseCase> getItemQuantityUseCaseProvider;

  private Provider<UpdateItemQuantityUseCase> updateItemQuantityUseCaseProvider;

  private Provider<GetCartNoteUseCase> getCartNoteUseCaseProvider;

  private Provider<FetchDeliveryFeeUseCase> fetchDeliveryFeeUseCaseProvider;

  private Provider<SaveCartNoteUseCase> saveCartNoteUseCaseProvider;

  private Provider<FetchCartSummaryUseCase> fetchCartSummaryUseCaseProvider;

  private Provider<GetSelectedOptionsUseCase> getSelectedOptionsUseCaseProvider;

  private Provider<SaveSelectedOptionsUseCase> saveSelectedOptionsUseCaseProvider;

  private Provider<GetLastOrderUseCase> getLastOrderUseCaseProvider;

  private Provider<SaveLastOrderUseCase> saveLastOrderUseCaseProvider;

  private Provider<CheckOutOfStockUseCase> checkOutOfStockUseCaseProvider;

  private Provider<FetchRecommendedItemsUseCase> fetchRecommendedItemsUseCaseProvider;

  /**
   * Not cached, so every view model that gets a CartFacade gets its own facade and its own set of
   * cart use cases. Persisted state still goes through the shared local repository.
   */
  private Provider<CartFacade> cartFacadeProvider;

  /**
   * Resource-backed error mapper that every one of the eight view model providers receives as its
   * last argument.
   */
  private Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private Provider<MartLandingViewModel> martLandingViewModelProvider;

  private Provider<ShopApi> shopApiProvider;

  private Provider<ShopRemoteDataSource> shopRemoteDataSourceProvider;

  /**
   * Adapter over the parent's preferenceStorage(). Consumed only by the shop repository.
   */
  private Provider<PreferenceStorage> preferenceStorageProvider;

  /**
   * Assigned in initializeProvidersA, but its only readers are appSettingsHelperProvider there and
   * preferencesHelperProvider in initializeProvidersB.
   */
  private Provider<Context> contextProvider;

  private Provider<AppSettingsHelper> appSettingsHelperProvider;

  /**
   * Cached with SingleCheck. All fourteen shop use cases, including the scheduler-free
   * GetShopCacheUseCase, share this repository once it is built.
   */
  private Provider<ShopRepository> shopRepositoryProvider;

  private Provider<FetchShopDetailUseCase> fetchShopDetailUseCaseProvider;

  private Provider<FetchShopMenuUseCase> fetchShopMenuUseCaseProvider;

  private Provider<FetchShopCategoriesUseCase> fetchShopCategoriesUseCaseProvider;

  private Provider<FetchShopProductsUseCase> fetchShopProductsUseCaseProvider;

  private Provider<SearchShopProductsUseCase> searchShopProductsUseCaseProvider;

  private Provider<FetchShopBannersUseCase> fetchShopBannersUseCaseProvider;

  private Provider<FetchShopPromotionsUseCase> fetchShopPromotionsUseCaseProvider;

  private Provider<FetchShopReviewsUseCase> fetchShopReviewsUseCaseProvider;

  private Provider<FetchShopStatusUseCase> fetchShopStatusUseCaseProvider;

  private Provider<FetchShopCollectionsUseCase> fetchShopCollectionsUseCaseProvider;

  private Provider<FetchShopRecommendationsUseCase> fetchShopRecommendationsUseCaseProvider;

  private Provider<GetShopCacheUseCase> getShopCacheUseCaseProvider;

  private Provider<FetchShopProductDetailUseCase> fetchShopProductDetailUseCaseProvider;

  private Provider<FetchShopProductOptionsUseCase> fetchShopProductOptionsUseCaseProvider;

  private Provider<ShopFacade> shopFacadeProvider;

  private Provider<ProductApi> productApiProvider;

  private Provider<ProductRemoteDataSource> productRemoteDataSourceProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<FetchProductListUseCase> fetchProductListUseCaseProvider;

  private Provider<FetchCategoryProductsUseCase> fetchCategoryProductsUseCaseProvider;

  private Provider<FetchCategoriesUseCase> fetchCategoriesUseCaseProvider;

  private Provider<SearchProductsUseCase> searchProductsUseCaseProvider;

  private Provider<FetchBrandsUseCase> fetchBrandsUseCaseProvider;

  private Provider<FetchPromotionsUseCase> fetchPromotionsUseCaseProvider;

  private Provider<FetchBrandProductsUseCase> fetchBrandProductsUseCaseProvider;

  private Provider<FetchBestSellersUseCase> fetchBestSellersUseCaseProvider;

  private Provider<FetchProductInfoUseCase> fetchProductInfoUseCaseProvider;

  private Provider<FetchNewArrivalsUseCase> fetchNewArrivalsUseCaseProvider;

  private Provider<FetchProductSuggestionsUseCase> fetchProductSuggestionsUseCaseProvider;

  /**
   * Wrapped in DoubleCheck for one shared instance. MartShopLandingViewModel is the only view
   * model given it.
   */
  private Provider<ProductFacade> productFacadeProvider;

  /**
   * The last provider set in initializeProvidersA. initializeProvidersB begins by passing it to
   * FavoriteRemoteDataSource_Factory, which is why the passes must run in that order.
   */
  private Provider<FavoriteApi> favoriteApiProvider;

  private Provider<FavoriteRemoteDataSource> favoriteRemoteDataSourceProvider;

  private Provider<FavoriteRepository> favoriteRepositoryProvider;

  private Provider<GetFavoriteShopsUseCase> getFavoriteShopsUseCaseProvider;

  private Provider<ToggleFavoriteShopUseCase> toggleFavoriteShopUseCaseProvider;

  private Provider<FavoriteFacade> favoriteFacadeProvider;

  /**
   * Provider-based PreferencesHelper handed only to MartShopLandingViewModel. The inject helpers
   * instead construct PreferencesHelper directly through createPreferencesHelper().
   */
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<MartShopLandingViewModel> martShopLandingViewModelProvider;

  private Provider<MartShopSearchViewModel> martShopSearchViewModelProvider;

  private Provider<MartPlaylistSeeAllViewModel> martPlaylistSeeAllViewModelProvider;

  private Provider<SearchApi> searchApiProvider;

  private Provider<SearchRemoteDataSource> searchRemoteDataSourceProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  private Provider<SearchShopsUseCase> searchShopsUseCaseProvider;

  private Provider<FetchSearchSuggestionsUseCase> fetchSearchSuggestionsUseCaseProvider;

  private Provider<FetchTrendingKeywordsUseCase> fetchTrendingKeywordsUseCaseProvider;

  /**
   * Not cached. MartSearchResultViewModel and MartSearchViewModel are its only consumers.
   */
  private Provider<SearchFacade> searchFacadeProvider;

  private Provider<MartSearchResultViewModel> martSearchResultViewModelProvider;

  private Provider<MartSearchViewModel> martSearchViewModelProvider;

  private Provider<MerchantListViewModel> merchantListViewModelProvider;

  private Provider<MartProductListViewModel> martProductListViewModelProvider;

  /**
   * Set first in the constructor. The inject helpers and create* methods call its accessors afresh
   * on every injection rather than caching the results.
   */
  private final CommonComponent appComponent;

  /**
   * Sets only the members that BaseActivityInjector handles; this activity receives no view model
   * factory. Each parent accessor passes through Preconditions.checkNotNull. If one returns null,
   * a NullPointerException carrying the quoted message stops the method, and members set before
   * that point stay assigned.
   */
  private MartShopItemSearchResultActivity injectMartShopItemSearchResultActivity(
      MartShopItemSearchResultActivity activity) {
    BaseActivityInjector.injectAnalyticTracker(activity,
        Preconditions.checkNotNull(appComponent.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityInjector.injectSessionPersistCache(activity,
        Preconditions.checkNotNull(appComponent.sessionPersistCache(), "Cannot return null from a non-@Nullable component method"));
    // createPreferencesHelper() and createEncryptedSharedPreferenceHelper() each build a new
    // object on every call, so no two screens share these helpers.
    BaseActivityInjector.injectPreferencesHelper(activity, createPreferencesHelper());
    BaseActivityInjector.injectEncryptedSharedPreferenceHelper(activity, createEncryptedSharedPreferenceHelper());
    BaseActivityInjector.injectAppFlyerTracker(activity,
        Preconditions.checkNotNull(appComponent.appFlyerTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityInjector.injectBrazeManager(activity, createBrazeManager());
    BaseActivityInjector.injectCognitoUserPool(activity,
        Preconditions.checkNotNull(appComponent.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Sets the BaseFragmentInjector members, then a view model factory through the fragment's own
   * injector.
   */
  private ShopItemSearchResultFragment injectShopItemSearchResultFragment(ShopItemSearchResultFragment fragment) {
    BaseFragmentInjector.injectAnalyticTracker(fragment,
        Preconditions.checkNotNull(appComponent.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectPreferencesHelper(fragment, createPreferencesHelper());
    BaseFragmentInjector.injectEncryptedSharedPreferenceHelper(fragment, createEncryptedSharedPreferenceHelper());
    BaseFragmentInjector.injectCognitoUserPool(fragment,
        Preconditions.checkNotNull(appComponent.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectSessionPersistCache(fragment,
        Preconditions.checkNotNull(appComponent.sessionPersistCache(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectBrazeManager(fragment, createBrazeManager());
    // A fresh AppViewModelFactory per injection. It wraps a freshly built map over the same shared
    // provider fields, so two fragments still resolve view models from the same provider chain.
    ShopItemSearchResultFragmentInjector.injectFactory(fragment, createAppViewModelFactory());
    return fragment;
  }

  /**
   * Same base fragment members as the other fragment helpers, followed by the view model factory
   * through MartShopLandingInjector.
   */
  private MartShopLandingFragment injectMartShopLandingFragment(MartShopLandingFragment fragment) {
    BaseFragmentInjector.injectAnalyticTracker(fragment,
        Preconditions.checkNotNull(appComponent.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectPreferencesHelper(fragment, createPreferencesHelper());
    BaseFragmentInjector.injectEncryptedSharedPreferenceHelper(fragment, createEncryptedSharedPreferenceHelper());
    BaseFragmentInjector.injectCognitoUserPool(fragment,
        Preconditions.checkNotNull(appComponent.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectSessionPersistCache(fragment,
        Preconditions.checkNotNull(appComponent.sessionPersistCache(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectBrazeManager(fragment, createBrazeManager());
    MartShopLandingInjector.injectFactory(fragment, createAppViewModelFactory());
    return fragment;
  }

  /**
   * Same base fragment members as the other fragment helpers, followed by the view model factory
   * through MartProductListInjector.
   */
  private MartProductListFragment injectMartProductListFragment(MartProductListFragment fragment) {
    BaseFragmentInjector.injectAnalyticTracker(fragment,
        Preconditions.checkNotNull(appComponent.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectPreferencesHelper(fragment, createPreferencesHelper());
    BaseFragmentInjector.injectEncryptedSharedPreferenceHelper(fragment, createEncryptedSharedPreferenceHelper());
    BaseFragmentInjector.injectCognitoUserPool(fragment,
        Preconditions.checkNotNull(appComponent.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectSessionPersistCache(fragment,
        Preconditions.checkNotNull(appComponent.sessionPersistCache(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectBrazeManager(fragment, createBrazeManager());
    MartProductListInjector.injectFactory(fragment, createAppViewModelFactory());
    return fragment;
  }

  /**
   * Base activity members plus a fused location client set through HomeLocationInjector, then a
   * view model factory. MartLandingActivity is the only other activity with this shape.
   */
  private MerchantListActivity injectMerchantListActivity(MerchantListActivity activity) {
    BaseActivityInjector.injectAnalyticTracker(activity,
        Preconditions.checkNotNull(appComponent.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityInjector.injectSessionPersistCache(activity,
        Preconditions.checkNotNull(appComponent.sessionPersistCache(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityInjector.injectPreferencesHelper(activity, createPreferencesHelper());
    BaseActivityInjector.injectEncryptedSharedPreferenceHelper(activity, createEncryptedSharedPreferenceHelper());
    BaseActivityInjector.injectAppFlyerTracker(activity,
        Preconditions.checkNotNull(appComponent.appFlyerTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityInjector.injectBrazeManager(activity, createBrazeManager());
    BaseActivityInjector.injectCognitoUserPool(activity,
        Preconditions.checkNotNull(appComponent.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    // The location client also comes from the parent and fails with a NullPointerException if the
    // parent returns null.
    HomeLocationInjector.setFusedLocationClient(activity,
        Preconditions.checkNotNull(appComponent.fusedLocationClient(), "Cannot return null from a non-@Nullable component method"));
    MerchantListActivityMembersInjector.injectFactory(activity, createAppViewModelFactory());
    return activity;
  }

  /**
   * Same base fragment members as the other fragment helpers, followed by the view model factory
   * through MerchantListFragmentInjector.
   */
  private MerchantListFragment injectMerchantListFragment(MerchantListFragment fragment) {
    BaseFragmentInjector.injectAnalyticTracker(fragment,
        Preconditions.checkNotNull(appComponent.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectPreferencesHelper(fragment, createPreferencesHelper());
    BaseFragmentInjector.injectEncryptedSharedPreferenceHelper(fragment, createEncryptedSharedPreferenceHelper());
    BaseFragmentInjector.injectCognitoUserPool(fragment,
        Preconditions.checkNotNull(appComponent.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectSessionPersistCache(fragment,
        Preconditions.checkNotNull(appComponent.sessionPersistCache(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectBrazeManager(fragment, createBrazeManager());
    MerchantListFragmentInjector.injectFactory(fragment, createAppViewModelFactory());
    return fragment;
  }

  /**
   * The only way to obtain an instance, because both the component and Builder constructors are
   * private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call wraps a new map from viewModelProviders(). The factory can resolve only the eight
   * view model classes listed there. Those providers are not cached, so each get() on one of them
   * builds a new view model.
   */
  private AppViewModelFactory createAppViewModelFactory() {
    return new AppViewModelFactory(viewModelProviders());
  }

  /**
   * Receives the parent's context plus its own new PreferencesHelper. That helper is separate from
   * the one injected directly into the same activity or fragment.
   */
  private BrazeManager createBrazeManager() {
    return new BrazeManager(
        Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"),
        createPreferencesHelper());
  }

  /**
   * Builds a new helper over the parent's context on each call. A null context fails here with a
   * NullPointerException.
   */
  private EncryptedSharedPreferenceHelper createEncryptedSharedPreferenceHelper() {
    return new EncryptedSharedPreferenceHelper(
        Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new helper over the parent's context on each call. A null context fails here with a
   * NullPointerException.
   */
  private PreferencesHelper createPreferencesHelper() {
    return new PreferencesHelper(
        Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The raw Provider casts are needed because generics are invariant: a
   * Provider<MartLandingViewModel> is not a Provider<ViewModel>. The suppression silences the
   * resulting unchecked and raw type warnings.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
    // The expected size of 8 matches the eight put calls. Guava's builder throws
    // IllegalArgumentException if the same class is put twice. It also throws NullPointerException
    // on a null value, so calling this before both initializer passes have run fails immediately.
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(8)
        .put(MartLandingViewModel.class, (Provider) martLandingViewModelProvider)
        .put(MartShopLandingViewModel.class, (Provider) martShopLandingViewModelProvider)
        .put(MartShopSearchViewModel.class, (Provider) martShopSearchViewModelProvider)
        .put(MartPlaylistSeeAllViewModel.class, (Provider) martPlaylistSeeAllViewModelProvider)
        .put(MartSearchResultViewModel.class, (Provider) martSearchResultViewModelProvider)
        .put(MartSearchViewModel.class, (Provider) martSearchViewModelProvider)
        .put(MerchantListViewModel.class, (Provider) merchantListViewModelProvider)
        .put(MartProductListViewModel.class, (Provider) martProductListViewModelProvider)
        .build();
  }

  /**
   * First of the two wiring passes. Each create() captures the Provider reference passed in at
   * that moment, so a field read before it is assigned would be captured as null and only fail
   * later on get(). The statement order therefore follows dependencies: schedulers and API client,
   * then landing, banner, cart, landing view model, shop, product, and finally the favorite API.
   */
  private void initializeProvidersA(MartModule martModule, CartModule cartModule, BannerModule bannerModule,
      ProductModule productModule, CommonComponent appComponent) {
    // These three adapters call the parent on every get() with no caching. Whatever the parent
    // returns each time, null-checked, is what consumers see.
    ioSchedulerProvider = new IoSchedulerProvider(appComponent);
    mainSchedulerProvider = new MainSchedulerProvider(appComponent);
    apiClientProvider = new ApiClientProvider(appComponent);
    // SingleCheck stores the first result without locking. Under concurrent first calls it may
    // build the object more than once, but afterwards it returns the stored one.
    martLandingApiProvider = SingleCheck.provider(
        MartModule_ProvideMartLandingApiFactory.create(martModule, apiClientProvider));
    martLandingRemoteDataSourceProvider = MartLandingRemoteDataSource_Factory.create(martLandingApiProvider);
    // Zero-argument mapper factories build a new mapper on each get(). Because the repository is
    // cached, its ten mappers are fixed once it has been built.
    martLandingRepositoryProvider = SingleCheck.provider(MartModule_ProvideMartLandingRepositoryFactory.create(
        martModule, martLandingRemoteDataSourceProvider, PlaylistResponseMapper_Factory.create(),
        SectionResponseMapper_Factory.create(), BannerSectionResponseMapper_Factory.create(),
        CollectionResponseMapper_Factory.create(), ShortcutResponseMapper_Factory.create(),
        WidgetResponseMapper_Factory.create(), MerchantResponseMapper_Factory.create(),
        CampaignResponseMapper_Factory.create(), CouponResponseMapper_Factory.create(),
        AddressResponseMapper_Factory.create()));
    // Every landing use case takes the IO scheduler, the main scheduler and the shared landing
    // repository, in that order. None is cached, so each facade or view model built gets its own
    // use case objects.
    getLandingSectionsUseCaseProvider = GetLandingSectionsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, martLandingRepositoryProvider);
    getLandingBannersUseCaseProvider = GetLandingBannersUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, martLandingRepositoryProvider);
    getLandingPlaylistsUseCaseProvider = GetLandingPlaylistsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, martLandingRepositoryProvider);
    getLandingPlaylistItemsUseCaseProvider = GetLandingPlaylistItemsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, martLandingRepositoryProvider);
    getLandingCategoriesUseCaseProvider = GetLandingCategoriesUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, martLandingRepositoryProvider);
    getLandingShortcutsUseCaseProvider = GetLandingShortcutsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, martLandingRepositoryProvider);
    getLandingAddressUseCaseProvider = GetLandingAddressUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, martLandingRepositoryProvider);
    getLandingCampaignsUseCaseProvider = GetLandingCampaignsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, martLandingRepositoryProvider);
    getLandingWidgetsUseCaseProvider = GetLandingWidgetsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, martLandingRepositoryProvider);
    getLandingCouponsUseCaseProvider = GetLandingCouponsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, martLandingRepositoryProvider);
    getLandingMerchantsUseCaseProvider = GetLandingMerchantsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, martLandingRepositoryProvider);
    getLandingRecommendationsUseCaseProvider = GetLandingRecommendationsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, martLandingRepositoryProvider);
    getLandingConfigUseCaseProvider = GetLandingConfigUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, martLandingRepositoryProvider);
    // DoubleCheck uses locking, so even concurrent first calls yield a single facade. The thirteen
    // use case providers and nine UI mappers are passed positionally in the order
    // MartLandingFacade_Factory.create expects.
    martLandingFacadeProvider = DoubleCheck.provider(MartLandingFacade_Factory.create(
        getLandingSectionsUseCaseProvider, getLandingBannersUseCaseProvider, getLandingPlaylistsUseCaseProvider,
        getLandingPlaylistItemsUseCaseProvider, getLandingCategoriesUseCaseProvider,
        getLandingShortcutsUseCaseProvider, getLandingAddressUseCaseProvider, PlaylistUiMapper_Factory.create(),
        SectionUiMapper_Factory.create(), BannerSectionUiMapper_Factory.create(), ShortcutUiMapper_Factory.create(),
        WidgetUiMapper_Factory.create(), MerchantUiMapper_Factory.create(), getLandingCampaignsUseCaseProvider,
        CampaignUiMapper_Factory.create(), getLandingWidgetsUseCaseProvider, CouponUiMapper_Factory.create(),
        getLandingCouponsUseCaseProvider, getLandingMerchantsUseCaseProvider,
        getLandingRecommendationsUseCaseProvider, getLandingConfigUseCaseProvider,
        AddressUiMapper_Factory.create()));
    // The banner chain follows the landing pattern: a cached API, an uncached remote source, and a
    // cached repository with banner and popup mappers.
    bannerApiProvider = SingleCheck.provider(
        BannerModule_ProvideBannerApiFactory.create(bannerModule, apiClientProvider));
    bannerRemoteDataSourceProvider = BannerRemoteDataSource_Factory.create(bannerApiProvider);
    bannerRepositoryProvider = SingleCheck.provider(BannerModule_ProvideBannerRepositoryFactory.create(bannerModule,
        bannerRemoteDataSourceProvider, BannerResponseMapper_Factory.create(), PopupResponseMapper_Factory.create()));
    fetchBannersUseCaseProvider = FetchBannersUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        bannerRepositoryProvider);
    fetchPopupBannerUseCaseProvider = FetchPopupBannerUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, bannerRepositoryProvider);
    // Neither banner use case provider is cached, so each facade built gets new use cases over the
    // one cached banner repository.
    bannerFacadeProvider = BannerFacade_Factory.create(fetchBannersUseCaseProvider, fetchPopupBannerUseCaseProvider);
    // PriceTextFormatter takes only resources, and each get() builds a new formatter.
    resourcesProvider = new ResourcesProvider(appComponent);
    priceTextFormatterProvider = PriceTextFormatter_Factory.create(resourcesProvider);
    // Only the cart API is cached at this level; the remote data source and repository above it
    // are rebuilt on each get().
    cartApiProvider = SingleCheck.provider(CartModule_ProvideCartApiFactory.create(cartModule, apiClientProvider));
    cartRemoteDataSourceProvider = CartRemoteDataSource_Factory.create(cartApiProvider);
    // Five response-side mappers are passed in; the local repository uses CartEntityMapper
    // instead.
    cartRepositoryProvider = CartRepository_Factory.create(cartRemoteDataSourceProvider,
        CartItemMapper_Factory.create(), CartResponseMapper_Factory.create(),
        CartMerchantResponseMapper_Factory.create(), ItemResponseMapper_Factory.create(),
        OptionResponseMapper_Factory.create());
    fetchCartUseCaseProvider = FetchCartUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartRepositoryProvider);
    // LocalStorage comes from CartModule, not from the parent component. The cached local
    // repository built next wraps it with an entity mapper.
    localStorageProvider = SingleCheck.provider(CartModule_ProvideLocalStorageFactory.create(cartModule));
    cartLocalRepositoryProvider = SingleCheck.provider(CartModule_ProvideCartLocalRepositoryFactory.create(cartModule,
        localStorageProvider, CartEntityMapper_Factory.create()));
    // From here the use cases alternate between the cached local repository and the uncached
    // server-backed repository. Which one each takes decides whether its data comes from device
    // storage or through CartApi.
    getCartItemsUseCaseProvider = GetCartItemsUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartLocalRepositoryProvider);
    getCartCountUseCaseProvider = GetCartCountUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartLocalRepositoryProvider);
    saveCartItemUseCaseProvider = SaveCartItemUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartLocalRepositoryProvider);
    deleteCartItemUseCaseProvider = DeleteCartItemUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartLocalRepositoryProvider);
    clearLocalCartUseCaseProvider = ClearLocalCartUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartLocalRepositoryProvider);
    // Add, update, remove, clear, validate and promotion use cases go through the server-backed
    // cartRepositoryProvider.
    addCartItemUseCaseProvider = AddCartItemUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartRepositoryProvider);
    updateCartItemUseCaseProvider = UpdateCartItemUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartRepositoryProvider);
    removeCartItemUseCaseProvider = RemoveCartItemUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartRepositoryProvider);
    clearCartUseCaseProvider = ClearCartUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartRepositoryProvider);
    validateCartUseCaseProvider = ValidateCartUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartRepositoryProvider);
    applyPromotionUseCaseProvider = ApplyPromotionUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartRepositoryProvider);
    // Merchant, observe, quantity and note use cases read and write the local repository.
    getCartMerchantUseCaseProvider = GetCartMerchantUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartLocalRepositoryProvider);
    saveCartMerchantUseCaseProvider = SaveCartMerchantUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, cartLocalRepositoryProvider);
    observeCartUseCaseProvider = ObserveCartUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartLocalRepositoryProvider);
    getItemQuantityUseCaseProvider = GetItemQuantityUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartLocalRepositoryProvider);
    updateItemQuantityUseCaseProvider = UpdateItemQuantityUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, cartLocalRepositoryProvider);
    getCartNoteUseCaseProvider = GetCartNoteUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartLocalRepositoryProvider);
    // Delivery fee, like summary, stock check and recommendations below, goes through the
    // server-backed repository even though it sits among the local ones.
    fetchDeliveryFeeUseCaseProvider = FetchDeliveryFeeUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, cartRepositoryProvider);
    saveCartNoteUseCaseProvider = SaveCartNoteUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartLocalRepositoryProvider);
    fetchCartSummaryUseCaseProvider = FetchCartSummaryUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, cartRepositoryProvider);
    getSelectedOptionsUseCaseProvider = GetSelectedOptionsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, cartLocalRepositoryProvider);
    saveSelectedOptionsUseCaseProvider = SaveSelectedOptionsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, cartLocalRepositoryProvider);
    getLastOrderUseCaseProvider = GetLastOrderUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartLocalRepositoryProvider);
    saveLastOrderUseCaseProvider = SaveLastOrderUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartLocalRepositoryProvider);
    checkOutOfStockUseCaseProvider = CheckOutOfStockUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        cartRepositoryProvider);
    fetchRecommendedItemsUseCaseProvider = FetchRecommendedItemsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, cartRepositoryProvider);
    // Thirty-one arguments, mostly the cart use cases plus four UI mappers, passed positionally in
    // the order CartFacade_Factory.create expects. The facade itself is not cached.
    cartFacadeProvider = CartFacade_Factory.create(fetchCartUseCaseProvider, getCartItemsUseCaseProvider,
        getCartCountUseCaseProvider, saveCartItemUseCaseProvider, deleteCartItemUseCaseProvider,
        clearLocalCartUseCaseProvider, addCartItemUseCaseProvider, updateCartItemUseCaseProvider,
        removeCartItemUseCaseProvider, CartItemUiMapper_Factory.create(), clearCartUseCaseProvider,
        ItemUiMapper_Factory.create(), validateCartUseCaseProvider, applyPromotionUseCaseProvider,
        OptionUiMapper_Factory.create(), getCartMerchantUseCaseProvider, saveCartMerchantUseCaseProvider,
        observeCartUseCaseProvider, getItemQuantityUseCaseProvider, updateItemQuantityUseCaseProvider,
        getCartNoteUseCaseProvider, fetchDeliveryFeeUseCaseProvider, CartSummaryMapper_Factory.create(),
        saveCartNoteUseCaseProvider, fetchCartSummaryUseCaseProvider, getSelectedOptionsUseCaseProvider,
        saveSelectedOptionsUseCaseProvider, getLastOrderUseCaseProvider, saveLastOrderUseCaseProvider,
        checkOutOfStockUseCaseProvider, fetchRecommendedItemsUseCaseProvider);
    // Reads from the same resources adapter as the price formatter. Each get() builds a new
    // mapper.
    errorMessageMapperProvider = ResourceErrorMapper_Factory.create(resourcesProvider);
    // Needs the landing, banner and cart facades and the price formatter, so it must come after
    // all of them. Its CartItemMapper is a separate instance from the ones inside the cart
    // repositories.
    martLandingViewModelProvider = MartLandingViewModel_Factory.create(martLandingFacadeProvider, bannerFacadeProvider,
        LandingTrackingMapper_Factory.create(), priceTextFormatterProvider, cartFacadeProvider,
        CartItemMapper_Factory.create(), errorMessageMapperProvider);
    // The shop chain also reads parent-supplied preference storage and an AppSettingsHelper built
    // over the parent's context, so those adapters are created just before the repository.
    shopApiProvider = SingleCheck.provider(MartModule_ProvideShopApiFactory.create(martModule, apiClientProvider));
    shopRemoteDataSourceProvider = ShopRemoteDataSource_Factory.create(shopApiProvider);
    preferenceStorageProvider = new PreferenceStorageProvider(appComponent);
    contextProvider = new ContextProvider(appComponent);
    appSettingsHelperProvider = AppSettingsHelper_Factory.create(contextProvider);
    // Besides the remote data source, the repository takes preference storage, a
    // ShopResponseMapper, a NoArgMapperFactory instance and the settings helper.
    shopRepositoryProvider = SingleCheck.provider(MartModule_ProvideShopRepositoryFactory.create(martModule,
        shopRemoteDataSourceProvider, preferenceStorageProvider, ShopResponseMapper_Factory.create(),
        NoArgMapperFactory.create(), appSettingsHelperProvider));
    // Each shop use case shares the cached shop repository but is itself rebuilt on every get().
    fetchShopDetailUseCaseProvider = FetchShopDetailUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        shopRepositoryProvider);
    fetchShopMenuUseCaseProvider = FetchShopMenuUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        shopRepositoryProvider);
    fetchShopCategoriesUseCaseProvider = FetchShopCategoriesUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, shopRepositoryProvider);
    fetchShopProductsUseCaseProvider = FetchShopProductsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, shopRepositoryProvider);
    searchShopProductsUseCaseProvider = SearchShopProductsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, shopRepositoryProvider);
    fetchShopBannersUseCaseProvider = FetchShopBannersUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, shopRepositoryProvider);
    fetchShopPromotionsUseCaseProvider = FetchShopPromotionsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, shopRepositoryProvider);
    fetchShopReviewsUseCaseProvider = FetchShopReviewsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, shopRepositoryProvider);
    fetchShopStatusUseCaseProvider = FetchShopStatusUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        shopRepositoryProvider);
    fetchShopCollectionsUseCaseProvider = FetchShopCollectionsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, shopRepositoryProvider);
    fetchShopRecommendationsUseCaseProvider = FetchShopRecommendationsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, shopRepositoryProvider);
    // Unlike every other use case here, this one receives no schedulers, only the repository.
    getShopCacheUseCaseProvider = GetShopCacheUseCase_Factory.create(shopRepositoryProvider);
    fetchShopProductDetailUseCaseProvider = FetchShopProductDetailUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, shopRepositoryProvider);
    fetchShopProductOptionsUseCaseProvider = FetchShopProductOptionsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, shopRepositoryProvider);
    // Fourteen shop use case providers, passed positionally; the resulting facade is not cached.
    shopFacadeProvider = ShopFacade_Factory.create(fetchShopDetailUseCaseProvider, fetchShopMenuUseCaseProvider,
        fetchShopCategoriesUseCaseProvider, fetchShopProductsUseCaseProvider, searchShopProductsUseCaseProvider,
        fetchShopBannersUseCaseProvider, fetchShopPromotionsUseCaseProvider, fetchShopReviewsUseCaseProvider,
        fetchShopStatusUseCaseProvider, fetchShopCollectionsUseCaseProvider, fetchShopRecommendationsUseCaseProvider,
        getShopCacheUseCaseProvider, fetchShopProductDetailUseCaseProvider, fetchShopProductOptionsUseCaseProvider);
    // The product chain repeats the pattern of a cached API, an uncached remote source and a
    // cached repository.
    productApiProvider = SingleCheck.provider(
        ProductModule_ProvideProductApiFactory.create(productModule, apiClientProvider));
    productRemoteDataSourceProvider = ProductRemoteDataSource_Factory.create(productApiProvider);
    // Eleven response mappers are passed in. MerchantResponseMapper also feeds the landing
    // repository, but each repository gets its own instance.
    productRepositoryProvider = SingleCheck.provider(ProductModule_ProvideProductRepositoryFactory.create(
        productModule, productRemoteDataSourceProvider, ProductResponseMapper_Factory.create(),
        CategoryResponseMapper_Factory.create(), BrandResponseMapper_Factory.create(),
        PromotionResponseMapper_Factory.create(), PriceResponseMapper_Factory.create(),
        MerchantResponseMapper_Factory.create(), ImageResponseMapper_Factory.create(),
        RatingResponseMapper_Factory.create(), DeliveryResponseMapper_Factory.create(),
        ProductOptionResponseMapper_Factory.create(), ProductVariantResponseMapper_Factory.create()));
    // Eleven product use cases, each on the IO and main schedulers over the cached product
    // repository.
    fetchProductListUseCaseProvider = FetchProductListUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, productRepositoryProvider);
    fetchCategoryProductsUseCaseProvider = FetchCategoryProductsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, productRepositoryProvider);
    fetchCategoriesUseCaseProvider = FetchCategoriesUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        productRepositoryProvider);
    searchProductsUseCaseProvider = SearchProductsUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        productRepositoryProvider);
    fetchBrandsUseCaseProvider = FetchBrandsUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        productRepositoryProvider);
    fetchPromotionsUseCaseProvider = FetchPromotionsUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        productRepositoryProvider);
    fetchBrandProductsUseCaseProvider = FetchBrandProductsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, productRepositoryProvider);
    fetchBestSellersUseCaseProvider = FetchBestSellersUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, productRepositoryProvider);
    fetchProductInfoUseCaseProvider = FetchProductInfoUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, productRepositoryProvider);
    fetchNewArrivalsUseCaseProvider = FetchNewArrivalsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, productRepositoryProvider);
    fetchProductSuggestionsUseCaseProvider = FetchProductSuggestionsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, productRepositoryProvider);
    // DoubleCheck makes this, with martLandingFacadeProvider, one of only two facades in the
    // component shared across every consumer.
    productFacadeProvider = DoubleCheck.provider(ProductFacade_Factory.create(fetchProductListUseCaseProvider,
        fetchCategoryProductsUseCaseProvider, CategoryUiMapper_Factory.create(), fetchCategoriesUseCaseProvider,
        BrandUiMapper_Factory.create(), searchProductsUseCaseProvider, PromotionUiMapper_Factory.create(),
        fetchBrandsUseCaseProvider, PriceUiMapper_Factory.create(), fetchPromotionsUseCaseProvider,
        fetchBrandProductsUseCaseProvider, fetchBestSellersUseCaseProvider, fetchProductInfoUseCaseProvider,
        fetchNewArrivalsUseCaseProvider, fetchProductSuggestionsUseCaseProvider));
    // Set last in this pass; initializeProvidersB depends on it being non-null.
    favoriteApiProvider = SingleCheck.provider(
        MartModule_ProvideFavoriteApiFactory.create(martModule, apiClientProvider));
  }

  /**
   * Second wiring pass. It reads providers from the first pass (favoriteApiProvider,
   * contextProvider, the schedulers, the apiClient adapter, resources, the price formatter, the
   * error mapper and the landing, cart, shop and product facades), so it must run after
   * initializeProvidersA.
   */
  private void initializeProvidersB(MartModule martModule, CartModule cartModule, BannerModule bannerModule,
      ProductModule productModule, CommonComponent appComponent) {
    // Favorite chain: an uncached remote source over the cached API, then a cached repository with
    // one response mapper.
    favoriteRemoteDataSourceProvider = FavoriteRemoteDataSource_Factory.create(favoriteApiProvider);
    favoriteRepositoryProvider = SingleCheck.provider(MartModule_ProvideFavoriteRepositoryFactory.create(martModule,
        favoriteRemoteDataSourceProvider, FavoriteResponseMapper_Factory.create()));
    getFavoriteShopsUseCaseProvider = GetFavoriteShopsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, favoriteRepositoryProvider);
    toggleFavoriteShopUseCaseProvider = ToggleFavoriteShopUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, favoriteRepositoryProvider);
    // Both favorite use cases and the UI mapper are rebuilt with each facade, since the facade is
    // not cached.
    favoriteFacadeProvider = FavoriteFacade_Factory.create(getFavoriteShopsUseCaseProvider,
        toggleFavoriteShopUseCaseProvider, FavoriteUiMapper_Factory.create());
    // Reads contextProvider from the first pass.
    preferencesHelperProvider = PreferencesHelper_Factory.create(contextProvider);
    // The widest view model here: it takes shop, landing, product, cart and favorite facades plus
    // the preferences helper, so every chain above must already be assigned.
    martShopLandingViewModelProvider = MartShopLandingViewModel_Factory.create(shopFacadeProvider,
        ShopUiMapper_Factory.create(), martLandingFacadeProvider, productFacadeProvider, priceTextFormatterProvider,
        cartFacadeProvider, CartItemMapper_Factory.create(), SectionUiMapper_Factory.create(), favoriteFacadeProvider,
        preferencesHelperProvider, errorMessageMapperProvider);
    // Uses the shop and landing facades with shop and search UI mappers, but no cart facade.
    martShopSearchViewModelProvider = MartShopSearchViewModel_Factory.create(shopFacadeProvider,
        martLandingFacadeProvider, ShopUiMapper_Factory.create(), SearchUiMapper_Factory.create(),
        errorMessageMapperProvider);
    // Needs only the shared landing facade and the error mapper.
    martPlaylistSeeAllViewModelProvider = MartPlaylistSeeAllViewModel_Factory.create(martLandingFacadeProvider,
        errorMessageMapperProvider);
    // Search chain: a cached API, an uncached remote source, and a cached repository with keyword
    // and suggestion mappers.
    searchApiProvider = SingleCheck.provider(MartModule_ProvideSearchApiFactory.create(martModule, apiClientProvider));
    searchRemoteDataSourceProvider = SearchRemoteDataSource_Factory.create(searchApiProvider);
    searchRepositoryProvider = SingleCheck.provider(MartModule_ProvideSearchRepositoryFactory.create(martModule,
        searchRemoteDataSourceProvider, KeywordResponseMapper_Factory.create(),
        SuggestionResponseMapper_Factory.create()));
    // The three search use cases share the cached search repository and are rebuilt per facade.
    searchShopsUseCaseProvider = SearchShopsUseCase_Factory.create(ioSchedulerProvider, mainSchedulerProvider,
        searchRepositoryProvider);
    fetchSearchSuggestionsUseCaseProvider = FetchSearchSuggestionsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, searchRepositoryProvider);
    fetchTrendingKeywordsUseCaseProvider = FetchTrendingKeywordsUseCase_Factory.create(ioSchedulerProvider,
        mainSchedulerProvider, searchRepositoryProvider);
    searchFacadeProvider = SearchFacade_Factory.create(searchShopsUseCaseProvider,
        fetchSearchSuggestionsUseCaseProvider, fetchTrendingKeywordsUseCaseProvider);
    // Combines landing, shop, search and cart facades, so it depends on wiring from both passes.
    martSearchResultViewModelProvider = MartSearchResultViewModel_Factory.create(martLandingFacadeProvider,
        shopFacadeProvider, searchFacadeProvider, cartFacadeProvider, PlaylistUiMapper_Factory.create(),
        CartItemMapper_Factory.create(), errorMessageMapperProvider);
    // Takes the same four facades as the search result view model, in a different order, and no
    // mappers.
    martSearchViewModelProvider = MartSearchViewModel_Factory.create(martLandingFacadeProvider, cartFacadeProvider,
        shopFacadeProvider, searchFacadeProvider, errorMessageMapperProvider);
    // Uses only the landing and cart facades plus a playlist UI mapper.
    merchantListViewModelProvider = MerchantListViewModel_Factory.create(martLandingFacadeProvider,
        cartFacadeProvider, PlaylistUiMapper_Factory.create(), errorMessageMapperProvider);
    // The only view model that takes resourcesProvider directly.
    martProductListViewModelProvider = MartProductListViewModel_Factory.create(shopFacadeProvider,
        ShopUiMapper_Factory.create(), martLandingFacadeProvider, resourcesProvider, errorMessageMapperProvider);
  }

  /**
   * Same sequence as injectMerchantListActivity: base activity members, the location client, then
   * a view model factory through MartLandingActivityInjector.
   */
  private MartLandingActivity injectMartLandingActivity(MartLandingActivity activity) {
    BaseActivityInjector.injectAnalyticTracker(activity,
        Preconditions.checkNotNull(appComponent.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityInjector.injectSessionPersistCache(activity,
        Preconditions.checkNotNull(appComponent.sessionPersistCache(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityInjector.injectPreferencesHelper(activity, createPreferencesHelper());
    BaseActivityInjector.injectEncryptedSharedPreferenceHelper(activity, createEncryptedSharedPreferenceHelper());
    BaseActivityInjector.injectAppFlyerTracker(activity,
        Preconditions.checkNotNull(appComponent.appFlyerTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityInjector.injectBrazeManager(activity, createBrazeManager());
    BaseActivityInjector.injectCognitoUserPool(activity,
        Preconditions.checkNotNull(appComponent.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    HomeLocationInjector.setFusedLocationClient(activity,
        Preconditions.checkNotNull(appComponent.fusedLocationClient(), "Cannot return null from a non-@Nullable component method"));
    MartLandingActivityInjector.injectFactory(activity, createAppViewModelFactory());
    return activity;
  }

  /**
   * Besides the base members and factory, MartLandingInjector sets its own PreferencesHelper.
   * Since createPreferencesHelper() builds a new object per call, the fragment ends up with two
   * distinct helper instances.
   */
  private MartLandingFragment injectMartLandingFragment(MartLandingFragment fragment) {
    BaseFragmentInjector.injectAnalyticTracker(fragment,
        Preconditions.checkNotNull(appComponent.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectPreferencesHelper(fragment, createPreferencesHelper());
    BaseFragmentInjector.injectEncryptedSharedPreferenceHelper(fragment, createEncryptedSharedPreferenceHelper());
    BaseFragmentInjector.injectCognitoUserPool(fragment,
        Preconditions.checkNotNull(appComponent.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectSessionPersistCache(fragment,
        Preconditions.checkNotNull(appComponent.sessionPersistCache(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectBrazeManager(fragment, createBrazeManager());
    MartLandingInjector.injectFactory(fragment, createAppViewModelFactory());
    MartLandingInjector.injectPreferencesHelper(fragment, createPreferencesHelper());
    return fragment;
  }

  /**
   * Like the other playlist and search result activities, this one gets only the base activity
   * members and no view model factory.
   */
  private MartPlaylistSeeAllActivity injectMartPlaylistSeeAllActivity(MartPlaylistSeeAllActivity activity) {
    BaseActivityInjector.injectAnalyticTracker(activity,
        Preconditions.checkNotNull(appComponent.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityInjector.injectSessionPersistCache(activity,
        Preconditions.checkNotNull(appComponent.sessionPersistCache(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityInjector.injectPreferencesHelper(activity, createPreferencesHelper());
    BaseActivityInjector.injectEncryptedSharedPreferenceHelper(activity, createEncryptedSharedPreferenceHelper());
    BaseActivityInjector.injectAppFlyerTracker(activity,
        Preconditions.checkNotNull(appComponent.appFlyerTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityInjector.injectBrazeManager(activity, createBrazeManager());
    BaseActivityInjector.injectCognitoUserPool(activity,
        Preconditions.checkNotNull(appComponent.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Base fragment members plus a factory through MartPlaylistSeeAllInjector.
   */
  private MartPlaylistSeeAllFragment injectMartPlaylistSeeAllFragment(MartPlaylistSeeAllFragment fragment) {
    BaseFragmentInjector.injectAnalyticTracker(fragment,
        Preconditions.checkNotNull(appComponent.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectPreferencesHelper(fragment, createPreferencesHelper());
    BaseFragmentInjector.injectEncryptedSharedPreferenceHelper(fragment, createEncryptedSharedPreferenceHelper());
    BaseFragmentInjector.injectCognitoUserPool(fragment,
        Preconditions.checkNotNull(appComponent.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectSessionPersistCache(fragment,
        Preconditions.checkNotNull(appComponent.sessionPersistCache(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectBrazeManager(fragment, createBrazeManager());
    MartPlaylistSeeAllInjector.injectFactory(fragment, createAppViewModelFactory());
    return fragment;
  }

  /**
   * Only base activity members; this activity receives no view model factory.
   */
  private MartSearchResultActivity injectMartSearchResultActivity(MartSearchResultActivity activity) {
    BaseActivityInjector.injectAnalyticTracker(activity,
        Preconditions.checkNotNull(appComponent.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityInjector.injectSessionPersistCache(activity,
        Preconditions.checkNotNull(appComponent.sessionPersistCache(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityInjector.injectPreferencesHelper(activity, createPreferencesHelper());
    BaseActivityInjector.injectEncryptedSharedPreferenceHelper(activity, createEncryptedSharedPreferenceHelper());
    BaseActivityInjector.injectAppFlyerTracker(activity,
        Preconditions.checkNotNull(appComponent.appFlyerTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityInjector.injectBrazeManager(activity, createBrazeManager());
    BaseActivityInjector.injectCognitoUserPool(activity,
        Preconditions.checkNotNull(appComponent.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Base fragment members plus a factory through MartSearchFragmentInjector.
   */
  private MartSearchFragment injectMartSearchFragment(MartSearchFragment fragment) {
    BaseFragmentInjector.injectAnalyticTracker(fragment,
        Preconditions.checkNotNull(appComponent.analyticTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectPreferencesHelper(fragment, createPreferencesHelper());
    BaseFragmentInjector.injectEncryptedSharedPreferenceHelper(fragment, createEncryptedSharedPreferenceHelper());
    BaseFragmentInjector.injectCognitoUserPool(fragment,
        Preconditions.checkNotNull(appComponent.cognitoUserPool(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectSessionPersistCache(fragment,
        Preconditions.checkNotNull(appComponent.sessionPersistCache(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectBrazeManager(fragment, createBrazeManager());
    MartSearchFragmentInjector.injectFactory(fragment, createAppViewModelFactory());
    return fragment;
  }

  /**
   * Each inject overload forwards to its private helper and discards the returned reference,
   * because the helper mutates the passed instance in place.
   */
  @Override
  public void inject(MartShopLandingFragment fragment) {
    injectMartShopLandingFragment(fragment);
  }

  @Override
  public void inject(MartShopItemSearchResultActivity activity) {
    injectMartShopItemSearchResultActivity(activity);
  }

  @Override
  public void inject(MerchantListActivity activity) {
    injectMerchantListActivity(activity);
  }

  @Override
  public void inject(MartLandingActivity activity) {
    injectMartLandingActivity(activity);
  }

  @Override
  public void inject(MerchantListFragment fragment) {
    injectMerchantListFragment(fragment);
  }

  @Override
  public void inject(MartSearchResultActivity activity) {
    injectMartSearchResultActivity(activity);
  }

  @Override
  public void inject(MartProductListFragment fragment) {
    injectMartProductListFragment(fragment);
  }

  @Override
  public void inject(MartSearchFragment fragment) {
    injectMartSearchFragment(fragment);
  }

  @Override
  public void inject(MartPlaylistSeeAllFragment fragment) {
    injectMartPlaylistSeeAllFragment(fragment);
  }

  @Override
  public void inject(ShopItemSearchResultFragment fragment) {
    injectShopItemSearchResultFragment(fragment);
  }

  /**
   * Routes to the only helper that sets PreferencesHelper twice, once as a base member and once
   * through MartLandingInjector.
   */
  @Override
  public void inject(MartLandingFragment fragment) {
    injectMartLandingFragment(fragment);
  }

  @Override
  public void inject(MartPlaylistSeeAllActivity activity) {
    injectMartPlaylistSeeAllActivity(activity);
  }

  /**
   * The field must be set before any inject call can run. The two initializer passes must run in
   * this order because the second reads providers the first assigns.
   */
  private MartComponentImpl(MartModule martModule, CartModule cartModule, BannerModule bannerModule,
      ProductModule productModule, CommonComponent appComponent) {
    this.appComponent = appComponent;
    initializeProvidersA(martModule, cartModule, bannerModule, productModule, appComponent);
    initializeProvidersB(martModule, cartModule, bannerModule, productModule, appComponent);
  }

  /**
   * Holds the four modules and the parent component until build(). It offers a setter only for the
   * parent component.
   */
  public static final class Builder {
    private MartModule martModule;

    private CartModule cartModule;

    private BannerModule bannerModule;

    private ProductModule productModule;

    private CommonComponent appComponent;

    /**
     * Modules still null here are created with their no-argument constructors. Because Builder has
     * no module setters, every built component gets new module instances.
     */
    public MartComponent build() {
      if (martModule == null) {
        martModule = new MartModule();
      }
      if (cartModule == null) {
        cartModule = new CartModule();
      }
      if (bannerModule == null) {
        bannerModule = new BannerModule();
      }
      if (productModule == null) {
        productModule = new ProductModule();
      }
      // Throws IllegalStateException if appComponent(...) was never called, so no component exists
      // without a parent.
      Preconditions.checkBuilderRequirement(appComponent, CommonComponent.class);
      return new MartComponentImpl(martModule, cartModule, bannerModule, productModule, appComponent);
    }

    /**
     * Rejects null at once with a NullPointerException instead of deferring the failure to
     * build(). It returns this for chaining.
     */
    public Builder appComponent(CommonComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    private Builder() {
    }
  }

  /**
   * The scheduler adapter asks the parent on every get() with no caching, and a null result throws
   * NullPointerException with the quoted message.
   */
  private static class IoSchedulerProvider implements Provider<ThreadScheduler> {
    private final CommonComponent appComponent;

    IoSchedulerProvider(CommonComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ThreadScheduler get() {
      return Preconditions.checkNotNull(appComponent.ioScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same contract as IoSchedulerProvider, but delegates to mainScheduler(). Every scheduled use
   * case takes it as its second argument.
   */
  private static class MainSchedulerProvider implements Provider<ThreadScheduler> {
    private final CommonComponent appComponent;

    MainSchedulerProvider(CommonComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ThreadScheduler get() {
      return Preconditions.checkNotNull(appComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to apiClient() on each call. Each SingleCheck-wrapped API provider reads it when
   * building its API object.
   */
  private static class ApiClientProvider implements Provider<ApiClient> {
    private final CommonComponent appComponent;

    ApiClientProvider(CommonComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(appComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to resources() on each call. The price formatter, error mapper and product list view
   * model read it.
   */
  private static class ResourcesProvider implements Provider<Resources> {
    private final CommonComponent appComponent;

    ResourcesProvider(CommonComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(appComponent.resources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to preferenceStorage() on each call. The shop repository is its only consumer.
   */
  private static class PreferenceStorageProvider implements Provider<PreferenceStorage> {
    private final CommonComponent appComponent;

    PreferenceStorageProvider(CommonComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferenceStorage get() {
      return Preconditions.checkNotNull(appComponent.preferenceStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to context() on each call. AppSettingsHelper and the provider-based
   * PreferencesHelper read it.
   */
  private static class ContextProvider implements Provider<Context> {
    private final CommonComponent appComponent;

    ContextProvider(CommonComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
