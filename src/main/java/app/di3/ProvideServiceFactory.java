/*
 * Supplies the DeliveryPointDraft from CommonModule.provideAppConfig, checked for null.
 * AppComponentImpl memoizes it in serviceProvider and returns it from appConfig(), and
 * ActivityComponentImpl passes that value to setSessionPersistCache.
 */
package app.di3;

import app.order.DeliveryPointDraft;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideServiceFactory implements Factory<DeliveryPointDraft> {
  private final CommonModule module;

  public ProvideServiceFactory(CommonModule module) {
    this.module = module;
  }

  public static ProvideServiceFactory create(CommonModule module) {
    return new ProvideServiceFactory(module);
  }

  public static DeliveryPointDraft provideService(CommonModule module) {
    return Preconditions.checkNotNull(module.provideAppConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeliveryPointDraft get() {
    return provideService(module);
  }
}
