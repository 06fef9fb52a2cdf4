/*
 * Supplies a Retrofit through NetworkModule.provideCallRetrofit, built from a Context and a
 * MaintenanceRepository that get resolves from two Providers on every call.
 */
package app.di4;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import app.connection.MaintenanceRepository;

/**
 * Several factories here return Retrofit from the same Context and MaintenanceRepository parameter
 * types. Only the module method called differs, so using one in place of another compiles but runs
 * a different module method.
 */
public final class NetworkModule_ProvideCallRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Context> provider;

  private final Provider<MaintenanceRepository> secondProvider;

  public NetworkModule_ProvideCallRetrofitFactory(NetworkModule module, Provider<Context> provider,
      Provider<MaintenanceRepository> secondProvider) {
    this.module = module;
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Retrofit get() {
    return provide(module, provider.get(), secondProvider.get());
  }

  public static NetworkModule_ProvideCallRetrofitFactory create(NetworkModule module, Provider<Context> provider,
      Provider<MaintenanceRepository> secondProvider) {
    return new NetworkModule_ProvideCallRetrofitFactory(module, provider, secondProvider);
  }

  public static Retrofit provide(NetworkModule instance, Context provider,
      MaintenanceRepository secondProvider) {
    // A null from provideCallRetrofit throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCallRetrofit(provider, secondProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
