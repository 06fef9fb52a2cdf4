/*
 * Supplies the SchedulerHolder from CommonModule.provideIoScheduler, checked for null;
 * AppComponentImpl memoizes it as loggerProvider and returns it from featureSubscriberOnIO(), kept
 * apart from the ProvideLoggerFactory holder of the same type.
 */
package app.di3;

import app.rx.scheduler.SchedulerHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStoreFactory implements Factory<SchedulerHolder> {
  private final CommonModule module;

  public ProvideStoreFactory(CommonModule module) {
    this.module = module;
  }

  public static ProvideStoreFactory create(CommonModule module) {
    return new ProvideStoreFactory(module);
  }

  public static SchedulerHolder provideStore(CommonModule module) {
    return Preconditions.checkNotNull(module.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SchedulerHolder get() {
    return provideStore(module);
  }
}
