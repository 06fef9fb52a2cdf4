/*
 * Supplies a FavoriteRepository by calling the FavoriteModule's provideFavoriteRepository with an
 * OrderListRepository and two mappers taken from providers. Each get() reads all three providers
 * again; the single shared instance comes from the SingleCheck wrapper in FavoriteComponent.
 */
package app.favorite.inject;

import app.basket.repository.FavoriteRepository;
import app.favorite.ota.FavoriteOtaListMapper;
import app.favorite.ota.FavoriteShopMapper2;
import app.orderlist.OrderListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QbFactory implements Factory<FavoriteRepository> {
  private final FavoriteModule module;

  private final Provider<OrderListRepository> provider;

  private final Provider<FavoriteShopMapper2> provider2;

  private final Provider<FavoriteOtaListMapper> provider3;

  public QbFactory(
      FavoriteModule module,
      Provider<OrderListRepository> provider,
      Provider<FavoriteShopMapper2> provider2,
      Provider<FavoriteOtaListMapper> provider3) {
    this.module = module;
    this.provider = provider;
    this.provider2 = provider2;
    this.provider3 = provider3;
  }

  public static QbFactory create(
      FavoriteModule module,
      Provider<OrderListRepository> provider,
      Provider<FavoriteShopMapper2> provider2,
      Provider<FavoriteOtaListMapper> provider3) {
    return new QbFactory(module, provider, provider2, provider3);
  }

  /**
   * A null from provideFavoriteRepository throws NullPointerException with the message, so callers
   * never receive null.
   */
  public static FavoriteRepository provideQb(
      FavoriteModule instance,
      OrderListRepository orderListRepository,
      FavoriteShopMapper2 favoriteShopMapper2,
      FavoriteOtaListMapper favoriteOtaListMapper) {
    FavoriteRepository ret =
        Preconditions.checkNotNull(
            instance.provideFavoriteRepository(
                orderListRepository, favoriteShopMapper2, favoriteOtaListMapper),
            "Cannot return null from a non-@Nullable @Provides method");
    return ret;
  }

  @Override
  public FavoriteRepository get() {
    // Provider order matches the module method's parameters: the repository, then
    // FavoriteShopMapper2, then FavoriteOtaListMapper.
    return provideQb(module, provider.get(), provider2.get(), provider3.get());
  }
}
