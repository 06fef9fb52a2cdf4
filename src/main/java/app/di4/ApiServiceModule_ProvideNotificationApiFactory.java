/*
 * Supplies a NotificationApi by passing a Retrofit instance to
 * ApiServiceModule.provideNotificationApi. get resolves the Retrofit from its Provider and
 * forwards it to the static provide.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.notification.api2.NotificationApi;
import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideNotificationApiFactory implements Factory<NotificationApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> provider;

  public ApiServiceModule_ProvideNotificationApiFactory(ApiServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NotificationApi get() {
    return provide(module, provider.get());
  }

  public static ApiServiceModule_ProvideNotificationApiFactory create(ApiServiceModule module,
      Provider<Retrofit> provider) {
    return new ApiServiceModule_ProvideNotificationApiFactory(module, provider);
  }

  public static NotificationApi provide(ApiServiceModule instance, Retrofit provider) {
    // Dagger's checkNotNull throws a NullPointerException with this message when the module method
    // returns null, so a null binding fails here and not at the injection site.
    return Preconditions.checkNotNull(instance.provideNotificationApi(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
