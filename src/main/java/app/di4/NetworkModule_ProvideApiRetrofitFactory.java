/*
 * Supplies a Retrofit by calling NetworkModule.provideApiRetrofit with an Android Context and a
 * MaintenanceRepository, each taken from its own Provider. get resolves both and forwards them to
 * the static provide, which rejects a null result.
 */
package app.di4;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import app.connection.MaintenanceRepository;

public final class NetworkModule_ProvideApiRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Context> provider;

  private final Provider<MaintenanceRepository> secondProvider;

  public NetworkModule_ProvideApiRetrofitFactory(NetworkModule module, Provider<Context> provider,
      Provider<MaintenanceRepository> secondProvider) {
    this.module = module;
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the Context is fetched before the
    // MaintenanceRepository. A failure in the first lookup skips both the second lookup and the
    // module call.
    return provide(module, provider.get(), secondProvider.get());
  }

  public static NetworkModule_ProvideApiRetrofitFactory create(NetworkModule module, Provider<Context> provider,
      Provider<MaintenanceRepository> secondProvider) {
    return new NetworkModule_ProvideApiRetrofitFactory(module, provider, secondProvider);
  }

  public static Retrofit provide(NetworkModule instance, Context provider,
      MaintenanceRepository secondProvider) {
    return Preconditions.checkNotNull(instance.provideApiRetrofit(provider, secondProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
