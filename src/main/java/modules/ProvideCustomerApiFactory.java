package modules;

import app.shop.ShopApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a ShopApi from provideCustomerApi; each get asks the provider for an Retrofit and calls the
 * module again.
 */
public final class ProvideCustomerApiFactory implements Factory<ShopApi> {
  private final ProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideCustomerApiFactory(ProfileModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopApi get() {
    return proxyProvideCustomerApi(module, retrofitProvider.get());
  }

  public static ProvideCustomerApiFactory create(ProfileModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideCustomerApiFactory(module, retrofitProvider);
  }

  /**
   * A null ShopApi throws NullPointerException rather than being returned.
   */
  public static ShopApi proxyProvideCustomerApi(ProfileModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideCustomerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
