/*
 * Supplies a SavedAddressApi by passing a Retrofit from its provider to
 * ProfileModule.provideDeliveryApi through the static proxy.
 */
package modules;

import address.api.SavedAddressApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each get obtains an Retrofit from its provider and calls provideDeliveryApi; the SavedAddressApi is
 * not cached here.
 */
public final class ProvideDeliveryApiFactory implements Factory<SavedAddressApi> {
  private final ProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideDeliveryApiFactory(ProfileModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SavedAddressApi get() {
    // Every get asks retrofitProvider again, so how many Retrofit instances are used depends on
    // that provider.
    return proxyProvideDeliveryApi(module, retrofitProvider.get());
  }

  public static ProvideDeliveryApiFactory create(ProfileModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideDeliveryApiFactory(module, retrofitProvider);
  }

  /**
   * Takes a ready Retrofit, so a caller can build the SavedAddressApi directly; a null from the
   * module raises NullPointerException with the message rather than being returned.
   */
  public static SavedAddressApi proxyProvideDeliveryApi(ProfileModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideDeliveryApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
