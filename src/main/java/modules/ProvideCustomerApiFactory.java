package modules;

import historyservice.HistoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a HistoryService from provideCustomerApi; each get asks the provider for an Retrofit and calls the
 * module again.
 */
public final class ProvideCustomerApiFactory implements Factory<HistoryService> {
  private final ProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideCustomerApiFactory(ProfileModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HistoryService get() {
    return proxyProvideCustomerApi(module, retrofitProvider.get());
  }

  public static ProvideCustomerApiFactory create(ProfileModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideCustomerApiFactory(module, retrofitProvider);
  }

  /**
   * A null HistoryService throws NullPointerException rather than being returned.
   */
  public static HistoryService proxyProvideCustomerApi(ProfileModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideCustomerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
