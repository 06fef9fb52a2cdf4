/*
 * Wraps the SchedulerModule's provideFeatureObserverOn binding as a Dagger Factory of the
 * app.rx.scheduler SchedulerHolder. The constructor or create stores the module, and every get
 * call invokes the module again through the static method, so this class caches nothing.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.rx.scheduler.SchedulerHolder;

public final class ProvideFeatureObserverOnFactory implements Factory<SchedulerHolder> {
  private final SchedulerModule providersModule;

  public ProvideFeatureObserverOnFactory(SchedulerModule providersModule) {
    this.providersModule = providersModule;
  }

  public static ProvideFeatureObserverOnFactory create(SchedulerModule providersModule) {
    return new ProvideFeatureObserverOnFactory(providersModule);
  }

  /**
   * Throws a NullPointerException with this message when the module returns null, so callers never
   * receive null.
   */
  public static SchedulerHolder provideFeatureObserverOn(SchedulerModule providersModule) {
    return Preconditions.checkNotNull(providersModule.provideFeatureObserverOn(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SchedulerHolder get() {
    return provideFeatureObserverOn(providersModule);
  }
}
