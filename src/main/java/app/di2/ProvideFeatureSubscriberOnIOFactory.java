/*
 * Wraps the SchedulerModule's provideFeatureSubscriberOnIO binding as a Dagger Factory of the
 * app.rx.scheduler SchedulerHolder. The module is stored once, and every get call invokes it again
 * through the static method, so no instance is cached here.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.rx.scheduler.SchedulerHolder;

public final class ProvideFeatureSubscriberOnIOFactory implements Factory<SchedulerHolder> {
  private final SchedulerModule providersModule;

  public ProvideFeatureSubscriberOnIOFactory(SchedulerModule providersModule) {
    this.providersModule = providersModule;
  }

  public static ProvideFeatureSubscriberOnIOFactory create(SchedulerModule providersModule) {
    return new ProvideFeatureSubscriberOnIOFactory(providersModule);
  }

  /**
   * Throws a NullPointerException with this message when the module returns null, so get never
   * yields null.
   */
  public static SchedulerHolder provideFeatureSubscriberOnIO(SchedulerModule providersModule) {
    return Preconditions.checkNotNull(providersModule.provideFeatureSubscriberOnIO(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SchedulerHolder get() {
    return provideFeatureSubscriberOnIO(providersModule);
  }
}
