/*
 * Supplies the AppsFlyerTracker from CommonModule.provideAppsFlyerTracker, using the Context its
 * provider returns. AppComponentImpl memoizes it and returns it from localStore(), which
 * ActivityComponentImpl passes to setAppFlyerTracker.
 */
package app.di3;

import android.content.Context;

import analytics.AppsFlyerTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSettingsFactory implements Factory<AppsFlyerTracker> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  public ProvideSettingsFactory(CommonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideSettingsFactory create(CommonModule module,
      Provider<Context> contextProvider) {
    return new ProvideSettingsFactory(module, contextProvider);
  }

  public static AppsFlyerTracker provideSettings(CommonModule module, Context context) {
    return Preconditions.checkNotNull(module.provideAppsFlyerTracker(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppsFlyerTracker get() {
    // The Context is fetched on each get() rather than at construction, so the factory can be
    // created before any Context has been produced.
    return provideSettings(module, contextProvider.get());
  }
}
