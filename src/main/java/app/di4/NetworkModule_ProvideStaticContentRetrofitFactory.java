/*
 * Supplies a Retrofit by calling NetworkModule.provideStaticContentRetrofit with a Gson instance,
 * an Android Context and a MaintenanceRepository. get resolves the three from their Providers in
 * that order and hands them to the static provide, which rejects a null result.
 */
package app.di4;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import app.connection.MaintenanceRepository;

public final class NetworkModule_ProvideStaticContentRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * This is the only Retrofit factory in this package that also takes a Gson; the others pass just
   * a Context and a MaintenanceRepository.
   */
  private final Provider<Gson> provider;

  private final Provider<Context> secondProvider;

  private final Provider<MaintenanceRepository> thirdProvider;

  public NetworkModule_ProvideStaticContentRetrofitFactory(NetworkModule module, Provider<Gson> provider,
      Provider<Context> secondProvider, Provider<MaintenanceRepository> thirdProvider) {
    this.module = module;
    this.provider = provider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public Retrofit get() {
    // No instance is kept, so two calls run the module twice, each time with whatever the
    // Providers return.
    return provide(module, provider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static NetworkModule_ProvideStaticContentRetrofitFactory create(NetworkModule module, Provider<Gson> provider,
      Provider<Context> secondProvider, Provider<MaintenanceRepository> thirdProvider) {
    return new NetworkModule_ProvideStaticContentRetrofitFactory(module, provider, secondProvider, thirdProvider);
  }

  public static Retrofit provide(NetworkModule instance, Gson provider, Context secondProvider,
      MaintenanceRepository thirdProvider) {
    return Preconditions.checkNotNull(instance.provideStaticContentRetrofit(provider, secondProvider, thirdProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
