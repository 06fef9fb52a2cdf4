/*
 * The constructor and create only store the module and two Providers; resolution waits until get.
 * The static provide performs the module call with a null check, so it can also be used directly
 * with ready values.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mapper.EntityMapper;
import app.otp2.OtpApi;
import repository2.BasketRepository;

/**
 * Supplies a BasketRepository through RepositoryModule.provideReviewRepository, from an OtpApi
 * and an EntityMapper.
 */
public final class RepositoryModule_ProvideReviewRepositoryFactory implements Factory<BasketRepository> {
  private final RepositoryModule module;

  /**
   * Held as a Provider, so the OtpApi, a type that ApiServiceModule_ProvideOtpApiFactory in this
   * package also supplies, is not obtained until get runs.
   */
  private final Provider<OtpApi> provider;

  private final Provider<EntityMapper> secondProvider;

  public RepositoryModule_ProvideReviewRepositoryFactory(RepositoryModule module, Provider<OtpApi> provider,
      Provider<EntityMapper> secondProvider) {
    this.module = module;
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public BasketRepository get() {
    // Each call resolves the OtpApi first, then the mapper, and invokes the module again.
    return provide(module, provider.get(), secondProvider.get());
  }

  public static RepositoryModule_ProvideReviewRepositoryFactory create(RepositoryModule module, Provider<OtpApi> provider,
      Provider<EntityMapper> secondProvider) {
    return new RepositoryModule_ProvideReviewRepositoryFactory(module, provider, secondProvider);
  }

  public static BasketRepository provide(RepositoryModule instance, OtpApi provider,
      EntityMapper secondProvider) {
    // A null BasketRepository from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideReviewRepository(provider, secondProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
