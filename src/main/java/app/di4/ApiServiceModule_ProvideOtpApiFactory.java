/*
 * Supplies an OtpApi by passing a Retrofit instance to ApiServiceModule.provideOtpApi. get fetches
 * the Retrofit and forwards it to the static provide.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.otp2.OtpApi;
import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideOtpApiFactory implements Factory<OtpApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> provider;

  public ApiServiceModule_ProvideOtpApiFactory(ApiServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OtpApi get() {
    return provide(module, provider.get());
  }

  public static ApiServiceModule_ProvideOtpApiFactory create(ApiServiceModule module,
      Provider<Retrofit> provider) {
    return new ApiServiceModule_ProvideOtpApiFactory(module, provider);
  }

  /**
   * Can be called without a factory instance when both the module and the Retrofit are already at
   * hand, and it still rejects a null result.
   */
  public static OtpApi provide(ApiServiceModule instance, Retrofit provider) {
    return Preconditions.checkNotNull(instance.provideOtpApi(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
