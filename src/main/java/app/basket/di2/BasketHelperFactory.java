/*
 * Builds the SavedAddressApi by handing Retrofit to DeliveryPointModule.provideDeliveryPointApi,
 * rejecting a null result.
 */
package app.basket.di2;

import address.api.SavedAddressApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BasketHelperFactory implements Factory<SavedAddressApi> {
  private final DeliveryPointModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BasketHelperFactory(DeliveryPointModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SavedAddressApi get() {
    // Reads Retrofit from its provider on every call and caches nothing; BasketComponent2 adds
    // caching by wrapping this factory in SingleCheck.
    return provideHelper(module, retrofitProvider.get());
  }

  public static BasketHelperFactory create(DeliveryPointModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BasketHelperFactory(module, retrofitProvider);
  }

  /**
   * Static so callers can reach the module method without a factory; a null return from the module
   * throws NullPointerException with the given message.
   */
  public static SavedAddressApi provideHelper(DeliveryPointModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideDeliveryPointApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
