package app.favorite.inject;

import address.api.SavedAddressApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pi.x_2;

public final class YbFactory implements Factory<SavedAddressApi> {
  private final FavoriteModule module;

  private final Provider<x_2> provider;

  public YbFactory(FavoriteModule module, Provider<x_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static YbFactory create(FavoriteModule module, Provider<x_2> provider) {
    return new YbFactory(module, provider);
  }

  /**
   * A null from provideServiceOne throws NullPointerException here, so dependents never receive a
   * null SavedAddressApi.
   */
  public static SavedAddressApi provideYb(FavoriteModule instance, x_2 retrofit) {
    SavedAddressApi ret =
        Preconditions.checkNotNull(
            instance.provideServiceOne(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    return ret;
  }

  @Override
  public SavedAddressApi get() {
    // x_2 is fetched on each call; FavoriteComponent caches the result through SingleCheck.
    return provideYb(module, provider.get());
  }
}
