/*
 * Builds an OrderListApi by handing the current Retrofit to the FavoriteModule's
 * provideFavoriteServiceApi, rejecting a null result.
 */
package app.favorite.inject;

import app.orderlist.api.OrderListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SbFactory implements Factory<OrderListApi> {
  private final FavoriteModule module;

  private final Provider<Retrofit> provider;

  public SbFactory(FavoriteModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SbFactory create(FavoriteModule module, Provider<Retrofit> provider) {
    return new SbFactory(module, provider);
  }

  /**
   * Static so a caller with a Retrofit already at hand can skip the provider; a null from the
   * module method throws NullPointerException.
   */
  public static OrderListApi provideSb(FavoriteModule instance, Retrofit retrofit) {
    OrderListApi ret =
        Preconditions.checkNotNull(
            instance.provideFavoriteServiceApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    return ret;
  }

  @Override
  public OrderListApi get() {
    // Retrofit is fetched on each call; FavoriteComponent caches the result through SingleCheck.
    return provideSb(module, provider.get());
  }
}
