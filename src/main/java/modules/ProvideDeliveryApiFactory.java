package modules;

import address.api.SavedAddressApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pi.x_2;

/**
 * Each get obtains an x_2 from its provider and calls provideDeliveryApi; the SavedAddressApi is
 * not cached here.
 */
public final class ProvideDeliveryApiFactory implements Factory<SavedAddressApi> {
  private final ProfileModule module;

  private final Provider<x_2> retrofitProvider;

  public ProvideDeliveryApiFactory(ProfileModule module, Provider<x_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SavedAddressApi get() {
    return proxyProvideDeliveryApi(module, retrofitProvider.get());
  }

  public static ProvideDeliveryApiFactory create(ProfileModule module, Provider<x_2> retrofitProvider) {
    return new ProvideDeliveryApiFactory(module, retrofitProvider);
  }

  /**
   * Never returns null: a null from the module throws NullPointerException.
   */
  public static SavedAddressApi proxyProvideDeliveryApi(ProfileModule instance, x_2 retrofit) {
    return Preconditions.checkNotNull(instance.provideDeliveryApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
