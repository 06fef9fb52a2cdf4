/*
 * Wraps the SchedulerModule's provideSubscriberOnIO binding as a Dagger Factory of the
 * app.scheduler SchedulerHolder. The module is kept from construction, and every get call invokes
 * it again through the static method, with no caching.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.scheduler.SchedulerHolder;

public final class ProvideSubscriberOnIOFactory implements Factory<SchedulerHolder> {
  private final SchedulerModule providersModule;

  public ProvideSubscriberOnIOFactory(SchedulerModule providersModule) {
    this.providersModule = providersModule;
  }

  public static ProvideSubscriberOnIOFactory create(SchedulerModule providersModule) {
    return new ProvideSubscriberOnIOFactory(providersModule);
  }

  /**
   * Throws a NullPointerException with this message when the module returns null.
   */
  public static SchedulerHolder provideSubscriberOnIO(SchedulerModule providersModule) {
    return Preconditions.checkNotNull(providersModule.provideSubscriberOnIO(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SchedulerHolder get() {
    return provideSubscriberOnIO(providersModule);
  }
}
