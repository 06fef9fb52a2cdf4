/*
 * Wraps the SchedulerModule's provideObserverOn binding as a Dagger Factory of the app.scheduler
 * SchedulerHolder, a different type from the feature factories' one. Every get call invokes the
 * stored module again, so nothing is cached.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.scheduler.SchedulerHolder;

public final class ProvideObserverOnFactory implements Factory<SchedulerHolder> {
  private final SchedulerModule providersModule;

  public ProvideObserverOnFactory(SchedulerModule providersModule) {
    this.providersModule = providersModule;
  }

  public static ProvideObserverOnFactory create(SchedulerModule providersModule) {
    return new ProvideObserverOnFactory(providersModule);
  }

  /**
   * Throws a NullPointerException with this message when the module returns null.
   */
  public static SchedulerHolder provideObserverOn(SchedulerModule providersModule) {
    return Preconditions.checkNotNull(providersModule.provideObserverOn(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SchedulerHolder get() {
    return provideObserverOn(providersModule);
  }
}
