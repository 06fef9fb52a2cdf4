/*
 * Supplies the ServiceEntityHolder from CommonModule.provideDataCache with a non-null check.
 * AppComponentImpl memoizes it in gsonHelperProvider and returns that instance from dataCache(),
 * while this factory on its own calls the module on every get().
 */
package app.di3;

import app.order.ServiceEntityHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTrackerFactory implements Factory<ServiceEntityHolder> {
  private final CommonModule module;

  public ProvideTrackerFactory(CommonModule module) {
    this.module = module;
  }

  public static ProvideTrackerFactory create(CommonModule module) {
    return new ProvideTrackerFactory(module);
  }

  public static ServiceEntityHolder provideTracker(CommonModule module) {
    return Preconditions.checkNotNull(module.provideDataCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ServiceEntityHolder get() {
    return provideTracker(module);
  }
}
