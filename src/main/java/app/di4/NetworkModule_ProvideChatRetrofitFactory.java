/*
 * Supplies a Retrofit by passing a Context and a MaintenanceRepository to
 * NetworkModule.provideChatRetrofit. get resolves both from their Providers on each call.
 */
package app.di4;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import app.connection.MaintenanceRepository;

public final class NetworkModule_ProvideChatRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Context> provider;

  /**
   * Typed as MaintenanceRepository, the type that NetworkModule_ProvideChatOkHttpClientFactory
   * returns. The module method decides how it is used.
   */
  private final Provider<MaintenanceRepository> secondProvider;

  public NetworkModule_ProvideChatRetrofitFactory(NetworkModule module, Provider<Context> provider,
      Provider<MaintenanceRepository> secondProvider) {
    this.module = module;
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Retrofit get() {
    return provide(module, provider.get(), secondProvider.get());
  }

  public static NetworkModule_ProvideChatRetrofitFactory create(NetworkModule module, Provider<Context> provider,
      Provider<MaintenanceRepository> secondProvider) {
    return new NetworkModule_ProvideChatRetrofitFactory(module, provider, secondProvider);
  }

  public static Retrofit provide(NetworkModule instance, Context provider,
      MaintenanceRepository secondProvider) {
    // The arguments reach the module in the order Context, then MaintenanceRepository. A null
    // result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideChatRetrofit(provider, secondProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
