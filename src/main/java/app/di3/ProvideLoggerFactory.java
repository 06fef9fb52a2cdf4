/*
 * Supplies the SchedulerHolder from CommonModule.provideObserverOn, checked for null;
 * AppComponentImpl memoizes it as settingsProvider and returns it from featureObserverOn(), kept
 * apart from the ProvideStoreFactory holder of the same type.
 */
package app.di3;

import app.rx.scheduler.SchedulerHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoggerFactory implements Factory<SchedulerHolder> {
  private final CommonModule module;

  public ProvideLoggerFactory(CommonModule module) {
    this.module = module;
  }

  public static ProvideLoggerFactory create(CommonModule module) {
    return new ProvideLoggerFactory(module);
  }

  public static SchedulerHolder provideLogger(CommonModule module) {
    return Preconditions.checkNotNull(module.provideObserverOn(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SchedulerHolder get() {
    return provideLogger(module);
  }
}
