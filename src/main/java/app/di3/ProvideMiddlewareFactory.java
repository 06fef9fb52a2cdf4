/*
 * Supplies the DeliveryPointTracker from CommonModule.providePreferences with a non-null check.
 * AppComponentImpl memoizes it in trackerProvider and hands out that one instance through
 * preferences(). This factory itself calls the module again on each get().
 */
package app.di3;

import app.order.DeliveryPointTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMiddlewareFactory implements Factory<DeliveryPointTracker> {
  private final CommonModule module;

  public ProvideMiddlewareFactory(CommonModule module) {
    this.module = module;
  }

  public static ProvideMiddlewareFactory create(CommonModule module) {
    return new ProvideMiddlewareFactory(module);
  }

  public static DeliveryPointTracker provideMiddleware(CommonModule module) {
    return Preconditions.checkNotNull(module.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeliveryPointTracker get() {
    return provideMiddleware(module);
  }
}
