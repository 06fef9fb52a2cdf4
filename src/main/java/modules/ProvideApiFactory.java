/*
 * Supplies a BasketApi by handing a Retrofit to ProfileModule.provideApi. create builds the
 * factory, and the static proxy makes the module call, so other code can invoke the module method
 * without a provider.
 */
package modules;

import app.basket.api2.BasketApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each get fetches an Retrofit from its provider and calls provideApi again; no result is cached here.
 */
public final class ProvideApiFactory implements Factory<BasketApi> {
  private final ProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideApiFactory(ProfileModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BasketApi get() {
    return proxyProvideApi(module, retrofitProvider.get());
  }

  public static ProvideApiFactory create(ProfileModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideApiFactory(module, retrofitProvider);
  }

  /**
   * Preconditions.checkNotNull turns a null BasketApi into a NullPointerException carrying the
   * message, so get never returns null.
   */
  public static BasketApi proxyProvideApi(ProfileModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
