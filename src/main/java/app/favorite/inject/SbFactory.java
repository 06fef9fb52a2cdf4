package app.favorite.inject;

import app.orderlist.api.OrderListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pi.x_2;

public final class SbFactory implements Factory<OrderListApi> {
  private final FavoriteModule module;

  private final Provider<x_2> provider;

  public SbFactory(FavoriteModule module, Provider<x_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SbFactory create(FavoriteModule module, Provider<x_2> provider) {
    return new SbFactory(module, provider);
  }

  /**
   * A null from provideServiceTwo throws NullPointerException here, so dependents never receive a
   * null OrderListApi.
   */
  public static OrderListApi provideSb(FavoriteModule instance, x_2 retrofit) {
    OrderListApi ret =
        Preconditions.checkNotNull(
            instance.provideServiceTwo(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    return ret;
  }

  @Override
  public OrderListApi get() {
    // x_2 is fetched on each call; FavoriteComponent caches the result through SingleCheck.
    return provideSb(module, provider.get());
  }
}
