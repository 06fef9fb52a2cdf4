package app.favorite.inject;

import address.api.SavedAddressApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class YbFactory implements Factory<SavedAddressApi> {
  private final FavoriteModule module;

  private final Provider<Retrofit> provider;

  public YbFactory(FavoriteModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static YbFactory create(FavoriteModule module, Provider<Retrofit> provider) {
    return new YbFactory(module, provider);
  }

  /**
   * A null from provideSavedAddressApi throws NullPointerException here, so dependents never
   * receive a null SavedAddressApi.
   */
  public static SavedAddressApi provideYb(FavoriteModule instance, Retrofit retrofit) {
    SavedAddressApi ret =
        Preconditions.checkNotNull(
            instance.provideSavedAddressApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    return ret;
  }

  @Override
  public SavedAddressApi get() {
    // Retrofit is fetched on each call; FavoriteComponent caches the result through SingleCheck.
    return provideYb(module, provider.get());
  }
}
